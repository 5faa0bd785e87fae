/*
 * Mutable bean describing one image choice: a number, a path, a URL, an image id, a local flag and
 * a selection flag, with plain accessors.
 */
package com.code.bibleproject.bible.pojo;

public class ChooseImagePojo {
    int num;

    String path;

    /**
     * Both booleans default to false, and num and imgId default to 0, until their setters run.
     */
    boolean local;

    boolean select;

    String url;


    int imgId;

    public int getImgId() {
        return imgId;
    }

    public int getNum() {
        return num;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isSelect() {
        return select;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
