/*
 * Immutable record of one book's progress: readCount chapters read out of chapterCount, with all
 * four values fixed at construction.
 */
package app.progress;

/**
 * Reading progress of one Bible book: how many of its chapterCount chapters were read.
 */
public final class BookProgress {
    public final int book;
    public final int readCount;
    public final int chapterCount;
    public final String bookName;

    public BookProgress(int book, int readCount, int chapterCount, String bookName) {
        this.book = book;
        this.readCount = readCount;
        this.chapterCount = chapterCount;
        this.bookName = bookName;
    }
}
