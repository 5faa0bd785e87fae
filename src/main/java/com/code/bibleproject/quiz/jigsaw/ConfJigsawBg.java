/*
 * Holds the fields of one configured jigsaw background entry.
 */
package com.code.bibleproject.quiz.jigsaw;

public class ConfJigsawBg {
    public int index;
    public int type;
    public int configVersion;
    public String httpUrl;
    public String title;
    public String description;
}
