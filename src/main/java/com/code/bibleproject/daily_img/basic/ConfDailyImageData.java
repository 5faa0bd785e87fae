/*
 * Holds a config's vc and configVersion numbers and its image lists.
 */
package com.code.bibleproject.daily_img.basic;

public class ConfDailyImageData {
    public int vc = 0;
    public int configVersion;

    public ConfImages images;

}
