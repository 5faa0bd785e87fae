/*
 * Bean for one group entry: a topic id, group id and name, a URL and an image version. The
 * constructor sets all five fields together, and the setters change them one at a time without
 * validation.
 */
package com.code.bibleproject.bible.pojo;

public class ClassificationPojo {
    int topicId;
    int groupId;
    String groupName;
    String url;
    int imgVersion;

    /**
     * Argument order is topicId, groupId, groupName, url, imgVersion; the two leading ints share a
     * type, so a call that swaps them still compiles.
     */
    public ClassificationPojo(int topicId, int groupId, String groupName, String url,int imgVersion) {
        this.topicId = topicId;
        this.groupId = groupId;
        this.groupName = groupName;
        this.url = url;
        this.imgVersion = imgVersion;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getImgVersion() {
        return imgVersion;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getUrl() {
        return url;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImgVersion(int imgVersion) {
        this.imgVersion = imgVersion;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
