/*
 * Pairs a book name with a book number and gives them value equality, so copies can be
 * deduplicated in hash-based collections.
 */
package com.code.bibleproject.bible.pojo;

import java.util.Objects;

public class BookNamePojo {

    String bookName;

    int bookNum;

    public BookNamePojo(String bookName, int bookNum) {
        this.bookName = bookName;
        this.bookNum = bookNum;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        BookNamePojo bpojo = (BookNamePojo)obj;
        // Equal only when both number and name match; Objects.equals treats two null names as
        // equal, and the exact-class check means subclasses never compare equal.
        return bookNum == bpojo.bookNum && Objects.equals(bookName,bpojo.bookName);

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; changing either through a setter while
        // the object is a HashSet element or map key makes it unfindable.
        return Objects.hash(bookName,bookNum);
    }
}
