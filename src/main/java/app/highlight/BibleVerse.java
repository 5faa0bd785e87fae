/*
 * Holds the columns of one highlight row in mutable public fields. Equality is defined on version,
 * book, chapter and verse alone, with a matching hash.
 */
package app.highlight;

/**
 * One row of the highlights table: a highlighted verse with its colour and the version and book it
 * was read in. Two instances are equal when they mark the same verse of the same version, so a
 * highlight can be taken out of a list with a fresh instance built for that verse.
 */
public class BibleVerse {
    public int id;
    public String date;
    public String language;
    public String abbreviation;
    public int version;
    public String bookname;
    public int book;
    public int chapter;
    public int verse;
    public String text;
    public int color;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BibleVerse)) {
            return false;
        }
        BibleVerse other = (BibleVerse) o;
        return version == other.version && book == other.book && chapter == other.chapter && verse == other.verse;
    }

    @Override
    public int hashCode() {
        // Equal verses give equal hashes. For version 1, book 2, chapter 3 and verse 4, the hash
        // is ((1*31+2)*31+3)*31+4 = 31810.
        return ((version * 31 + book) * 31 + chapter) * 31 + verse;
    }
}
