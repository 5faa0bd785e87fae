/*
 * Holds the four lists of image entries: morning, evening, share and daily devotion.
 */
package com.code.bibleproject.daily_img.basic;

import java.util.List;

public class ConfImages {
    List<ConfDailyImg> imageDailyMorning;
    List<ConfDailyImg> imageDailyEvening;
    List<ConfDailyImg> share;
    List<ConfDailyImg> dailyDevotion;
}
