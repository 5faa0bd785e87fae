/*
 * Mutable record of one dated devotion entry: year, month and day, a book and chapter with a start
 * and end verse, and title, devotion, prayer and image-path text. Fields are public and can also
 * be read and written through plain getters and setters. A copy constructor duplicates an entry
 * field by field.
 */
package com.code.bibleproject.dailydevotion.bean;

public class ConfDevotionItem {
    /**
     * Leaves every int at 0 and every string null until a setter or direct field write fills it.
     */
    public ConfDevotionItem() {
    }

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getDay() {
        return day;
    }

    public String getDevotion() {
        return devotion;
    }

    public String getImg_path() {
        return img_path;
    }

    public int getMonth() {
        return month;
    }

    public String getPrayer() {
        return prayer;
    }

    public String getTitle() {
        return title;
    }

    public int getVerse_end() {
        return verse_end;
    }

    public int getVerse_start() {
        return verse_start;
    }

    public int getYear() {
        return year;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDevotion(String devotion) {
        this.devotion = devotion;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPrayer(String prayer) {
        this.prayer = prayer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerse_end(int verse_end) {
        this.verse_end = verse_end;
    }

    public void setVerse_start(int verse_start) {
        this.verse_start = verse_start;
    }

    public void setYear(int year) {
        this.year = year;
    }
    /**
     * Copies all eleven fields from x, sharing the string references rather than duplicating them.
     * A null x gives the same result as the no-arg constructor: zeros and nulls.
     */
    public ConfDevotionItem(ConfDevotionItem x){
        if(x!=null){            
            year = x.year;
            month = x.month;
            day = x.day;
            book = x.book;
            chapter = x.chapter;
            verse_start = x.verse_start;
            verse_end = x.verse_end;
            prayer = x.prayer;
            title = x.title;
            devotion = x.devotion;
            img_path = x.img_path;
        }
    }
    /**
     * No range checks are made anywhere in this class, so any int, including 0 for an unset date
     * part, is stored exactly as given.
     */
    public int year, month, day;
    public int book, chapter;
    public int verse_start, verse_end;
    public String prayer;
    public String title;
    public String devotion;
    public String img_path;
}
