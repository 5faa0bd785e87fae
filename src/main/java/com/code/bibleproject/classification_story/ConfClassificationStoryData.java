/*
 * Root of a story configuration: vc, language, config version and topics.
 */
package com.code.bibleproject.classification_story;

import java.util.List;

public class ConfClassificationStoryData {
    public int vc;
    public String lang;
    public int configVersion;
    public List<ClassificationTopic> topicList;


}
