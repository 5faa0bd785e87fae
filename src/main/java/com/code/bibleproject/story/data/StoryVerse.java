/*
 * Single verse entry: an id, a title and its text.
 */
package com.code.bibleproject.story.data;

public class StoryVerse {
    public Integer verseId;
    public String verseTitle;
    public String verseContent;

}
