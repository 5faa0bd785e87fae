/*
 * Holds one book entry for a search selection: book number, name and selected flag, all set by the
 * constructor and changeable through setters.
 */
package com.code.bibleproject.bible.pojo;

public class SearchBookSelectPojo {

    String bookName;
    int book;

    boolean select;

    /**
     * The name argument is stored in bookName.
     */
    public SearchBookSelectPojo(String name, int book, boolean select){
        this.bookName = name;
        this.book = book;
        this.select = select;
    }

    public int getBook() {
        return book;
    }

    public String getBookName() {
        return bookName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
