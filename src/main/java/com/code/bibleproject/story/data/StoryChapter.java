/*
 * One chapter of a story: name, image link with version, and verses.
 */
package com.code.bibleproject.story.data;

import java.util.List;

public class StoryChapter {
    public int imgVersion;
    public int chapterId;
    public String chapterName;
    public String imgUrl;
    public List<StoryVerse> storyVerseList;
}
