/*
 * Mutable bean with a version number, file name, HTTP URL, size and sort key for one item, exposed
 * through plain getters and setters that do no checks.
 */
package com.code.bibleproject.bible.pojo;

public class BibleSharePojo {

    /**
     * Its accessors are named getcVersion and setcVersion, with the lowercase c kept after get and
     * set.
     */
    int cVersion;

    String fileName;

    String httpUrl;

    int size;

    int sort;

    public String getFileName() {
        return fileName;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public int getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public int getcVersion() {
        return cVersion;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setcVersion(int cVersion) {
        this.cVersion = cVersion;
    }
}
