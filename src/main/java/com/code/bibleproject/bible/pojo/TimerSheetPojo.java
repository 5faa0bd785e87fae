/*
 * Plain data holder for one sleep-timer row; its fields are package-private, so code in the same
 * package can read and write them without the accessors.
 */
package com.code.bibleproject.bible.pojo;

/**
 * One row of the sleep-timer choice list: its option number (0 off, 1 end of chapter, 2 to 6 a
 * fixed time), its display name and whether it is the selected row.
 */
public class TimerSheetPojo {
    int num;
    String name;

    /**
     * False until set; the holder itself does not keep only one row selected.
     */
    boolean select;

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
