/*
 * One image entry: its version, download URL and file-name key.
 */
package com.code.bibleproject.daily_img.basic;

public class ConfDailyImg {
    public int cVersion;
    public String httpUrl;
    public String fileName;
}
