/*
 * One topic with its id, name and ordered list of story groups.
 */
package com.code.bibleproject.classification_story;

import java.util.List;

public class ClassificationTopic {
    //某个主题人物.
    public int topicId;
    public String topicName; //主题名称
    public List<ClassificationGroup> groupList;


}
