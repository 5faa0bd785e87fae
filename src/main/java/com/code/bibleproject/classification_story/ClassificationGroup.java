/*
 * One story: an id, a name, an image path and version, and its verse references.
 */
package com.code.bibleproject.classification_story;

import java.util.List;

public class ClassificationGroup {
    //某个故事.
    public int groupId;
    public String groupName; //故事名称
    public String imgUrl; //图片路径
    public List<ClassificationVerseContent> verseContentList;
    public int imgVersion;
}
