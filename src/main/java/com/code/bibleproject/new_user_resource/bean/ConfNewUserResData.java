/*
 * Config payload for new users: devotion items plus morning and night prayer lists, tagged with
 * vc, language and configVersion.
 */
package com.code.bibleproject.new_user_resource.bean;

import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;

import java.util.List;

public class ConfNewUserResData {
    public int vc;
    public String lang;
    public int configVersion;
    public List<ConfDevotionItem> devotions;
    public List<ConfPrayerItem> morningPrayers;
    public List<ConfPrayerItem> nightPrayers;
}
