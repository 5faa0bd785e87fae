/*
 * Mutable holder of three drawing values; the fields are public and UnderlineTextView reads them
 * on each draw, so a change shows after the view next redraws.
 */
package com.code.bibleproject.bible.view;

/**
 * How an {@link UnderlineTextView} draws its underlines: colour, stroke width and the gap between
 * the text baseline and the line, both in px.
 */
public class UnderLineOptions {
    public int color;
    public float strokeWidth;
    public float offset;

    public UnderLineOptions(int color, float strokeWidth, float offset) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.offset = offset;
    }
}
