/*
 * Holds a topic number and its name plus a selection flag; the constructor sets only the number
 * and name, so select starts false.
 */
package com.code.bibleproject.bible.pojo;

public class ClassificationChatacterPojo {
    int topic;
    String topicName;
    boolean select = false;

    public ClassificationChatacterPojo(int topic, String topicName) {
        this.topic = topic;
        this.topicName = topicName;
    }


    public int getTopic() {
        return topic;
    }

    public String getTopicName() {
        return topicName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Plain setter with no checks; the constructor never changes the flag.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
