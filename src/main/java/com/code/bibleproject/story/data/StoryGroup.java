/*
 * Story group holding an id, a name and its chapters.
 */
package com.code.bibleproject.story.data;

import java.util.List;

public class StoryGroup {
    public Integer groupId;
    public String groupName;
    public List<StoryChapter> storyChapterList;

}
