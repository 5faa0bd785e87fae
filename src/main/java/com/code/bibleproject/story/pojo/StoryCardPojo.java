/*
 * Plain holder for one story card: a topic name and id, plus an image path and image version, all
 * set once by the constructor. Fields stay public and mutable, and toString prints all four.
 */
package com.code.bibleproject.story.pojo;

public class StoryCardPojo {
    public String topicName;
    public String imgPath;
    public int imgVersion;
    public int topicId;

    public StoryCardPojo(String topicName, String imgPath, int imgVersion, int topicId) {
        this.topicName = topicName;
        this.imgPath = imgPath;
        this.imgVersion = imgVersion;
        this.topicId = topicId;
    }

    @Override
    public String toString() {
        return "AboutJesusPojo{" +
                "topicName='" + topicName + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", imgVersion=" + imgVersion +
                ", topicId=" + topicId +
                '}';
    }
}
