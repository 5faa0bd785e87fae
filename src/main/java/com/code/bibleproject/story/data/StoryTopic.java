/*
 * Story topic with an id, a name and its groups.
 */
package com.code.bibleproject.story.data;

import java.util.List;

public class StoryTopic {
    public Integer topicId;
    public String topicName;
    public List<StoryGroup> storyGroupList;

}
