/*
 * Plain holder pairing an image config version with an image URL, exposed through getters and
 * setters.
 */
package com.code.bibleproject.daily_img.basic;

public class ImgInfo {
    int imgConfVersion;
    String imgUrl;

    public int getImgConfVersion() {
        return imgConfVersion;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgConfVersion(int imgConfVersion) {
        this.imgConfVersion = imgConfVersion;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
