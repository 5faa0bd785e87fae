/*
 * Pairs a level number with a boolean direction flag.
 */
package com.code.bibleproject.quiz;

public class ScrollTag {
    public int level;
    public boolean direction;

    public ScrollTag(int level, boolean direction) {
        this.level = level;
        this.direction = direction;
    }
}
