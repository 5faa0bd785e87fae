/*
 * Story configuration root: version counters, a language code and the topic list.
 */
package com.code.bibleproject.story.data;

import java.util.List;

public class ConfStoryData{
    public int vc;
    public int configVersion;
    public String lang;
    public List<StoryTopic> storyTopicList;

}
