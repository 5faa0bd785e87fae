/*
 * Static helpers that turn a date into a devotion entry, and that entry into display text, image
 * info and favorite state. A lookup first tries ModelDevotion's per-date map. A date with no entry
 * falls back to an item picked by its day of the year, which is turned into a new ConfDevotionItem
 * carrying the requested date. Favorites are read and written through a new MultiDelegate on the
 * application instance with FavoriteType.Devotion. Images come from a bundled drawable for dates
 * in ModelNewUserRes's local map, and from a versioned download for all other dates.
 */
package com.code.bibleproject.dailydevotion;

import app.ui.AppUtils;

import app.bridge.MultiDelegate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.new_user_resource.ModelNewUserRes;
import com.facebook.appevents.i;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.date.DateKey;

import favoritemodel.FavoriteType;

import favoritemodel.Favorite;

public class DevotionHelper {
    /**
     * The month is one-based here and shifted by one for Calendar. Example: 2024, 3, 1 is day 61
     * of that leap year, so getPrayerItem(61) picks the 61st stored item, and the new item gets
     * year 2024, month 3, day 1.
     */
    public static ConfDevotionItem getDefaultConfDevotionItem(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        int curDay = calendar.get(Calendar.DAY_OF_YEAR);
        ConfDevotionItem devotionItem = getConfDevotionItem(curDay);
        ConfDevotionItem myItem = new ConfDevotionItem(devotionItem);
        myItem.year = year;
        myItem.month = month;
        myItem.day = day;
        return myItem;
    }

    /**
     * A date counts as local only when its DateKey is in ModelNewUserRes.localDevotionConfItem;
     * loadDevotionImg uses this to choose the bundled image.
     */
    public static boolean checkIsLocalDevotion(int year, int month, int day) {
        DateKey dateKey = new DateKey(year, month, day);
        return ModelNewUserRes.localDevotionConfItem.containsKey(dateKey);
    }

    public static ConfDevotionItem getLocalConfDevotionItem(int year, int month, int day) {
        DateKey dateKey = new DateKey(year, month, day);
        return ModelNewUserRes.localDevotionConfItem.get(dateKey);
    }

    /**
     * Dates missing from the per-date map fall back to the day-of-year item, so each favorite
     * yields one entry, in the order getFavorites returns them.
     */
    public static List<ConfDevotionItem> getFavoriteDevotions() {
        ArrayList<Favorite> entries = new MultiDelegate(MainApplication.instance).getFavorites(FavoriteType.Devotion);
        List<ConfDevotionItem> results = new ArrayList<>();
        for (Favorite entry : entries) {
            ConfDevotionItem item = getConfDevotionItem(entry.year, entry.month, entry.day);
            results.add(item);
        }
        return results;
    }

    public static boolean getDailyDevotionItem_IsFavorite(ConfDevotionItem item) {
        MultiDelegate dialer = new MultiDelegate(MainApplication.instance);
        // A favorite row can exist for a date without being a devotion favorite, so both the row
        // and its isDevotionFavorite flag must be set.
        Favorite entry = dialer.findFavorite(item.year, item.month, item.day);
        return entry != null && entry.isDevotionFavorite;
    }

    public static void setDailyDevotionItem_IsFavorite(DateKey dateKey, boolean isFavorite) {
        setDailyDevotionItem_IsFavorite(dateKey.year, dateKey.month, dateKey.day, isFavorite);
    }

    public static void setDailyDevotionItem_IsFavorite(ConfDevotionItem item, boolean isFavorite) {
        setDailyDevotionItem_IsFavorite(item.getYear(), item.getMonth(), item.getDay(), isFavorite);
    }

    /**
     * Both object overloads above end here, so every write sets the flag with
     * FavoriteType.Devotion.
     */
    public static void setDailyDevotionItem_IsFavorite(int year, int month, int day, boolean isFavorite) {
        new MultiDelegate(MainApplication.instance).setFavoriteFlag(year, month, day, isFavorite, FavoriteType.Devotion);
    }

    public static ConfDevotionItem getConfDevotionItem(DateKey dateKey) {
        return getConfDevotionItem(dateKey.year, dateKey.month, dateKey.day);
    }

    public static ConfDevotionItem getConfDevotionItem(int dayOfYear) {
        return ModelDevotion.getPrayerItem(dayOfYear);
    }

    /**
     * Prefers the item stored for this exact date; a map miss is filled by
     * getDefaultConfDevotionItem instead of returning null.
     */
    public static ConfDevotionItem getConfDevotionItem(int year, int month, int day) {
        ConfDevotionItem item = ModelDevotion.getDevotionItem(year, month, day);
        return item == null ? getDefaultConfDevotionItem(year, month, day) : item;
    }

    /**
     * Returns null only for a null item. A single verse gives its trimmed text. A range joins its
     * non-empty trimmed verses with the system line separator, e.g. verses 3 to 5 with verse 4
     * empty give verse 3, a separator, then verse 5. If start is greater than end, the result is
     * an empty string.
     */
    public static String getDailyDevotionItem_VerseText(ConfDevotionItem item) {
        if (item != null) {
            int book = item.getBook();
            int chapter = item.getChapter();
            int start = item.getVerse_start();
            int end = item.getVerse_end();
            boolean isSingle = start == end;
            StringBuilder verseText = new StringBuilder();
            if (isSingle) {
                String str = ModelBible.getVerseValue(book, chapter, start);
                if (!TextUtils.isEmpty(str)) {
                    verseText.append(str.trim());
                }
            } else {
                for (int verseNum = start; verseNum <= end; verseNum++) {
                    String str = ModelBible.getVerseValue(book, chapter, verseNum);
                    if (!TextUtils.isEmpty(str)) {
                        if (verseNum != start) {
                            verseText.append(System.lineSeparator());
                        }
                        verseText.append(str.trim());
                    }
                }
            }
            return verseText.toString();
        }
        return null;
    }

    /**
     * Returns an ImgInfo even when no DailyImage matches the path; in that case the URL and
     * version stay unset.
     */
    public static ImgInfo getDailyDevotionItem_ImgInfo(ConfDevotionItem item) {
        if (item != null) {
            ImgInfo imgInfo = new ImgInfo();
            DailyImage dailyImg = ModelDailyImage.getDailyDevotionImg(item.getImg_path());
            if (dailyImg != null) {
                imgInfo.setImgUrl(dailyImg.getHttpUrl());
                imgInfo.setImgConfVersion(dailyImg.getcVersion());
            }
            return imgInfo;
        }
        return null;
    }

    public static String getDailyDevotionItem_Devotion(ConfDevotionItem item) {
        // Each newline is doubled, so "a\nb" becomes "a\n\nb" and single line breaks become
        // blank-line gaps.
        return item != null ? item.getDevotion().replace("\n", "\n\n") : null;
    }

    public static String getDailyDevotionItem_Prayer(ConfDevotionItem item) {
        return item != null ? item.getPrayer().replace("\n", "\n\n") : null;
    }

    public static String getDailyDevotionItem_Title(ConfDevotionItem item) {
        return item != null ? item.getTitle() : null;
    }

    /**
     * Builds "Book chapter:start", or "Book chapter:start-end" for a range; e.g. book "Genesis",
     * chapter 1, verses 1 to 3 gives "Genesis 1:1-3".
     */
    public static String getDailyDevotionItem_BookChapterVerse(ConfDevotionItem item) {
        if (item != null) {
            int book = item.getBook();
            int chapter = item.getChapter();
            int start = item.getVerse_start();
            int end = item.getVerse_end();
            boolean isSingle = start == end;

            String bookStr = ModelBible.getBookName(book);
            StringBuilder refer = new StringBuilder(bookStr + " " + chapter + ":");
            if (isSingle) {
                refer.append(start);
            } else {
                refer.append(start).append("-").append(end);
            }
            return refer.toString();
        }
        return null;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static void loadDevotionImg(Context context, String httpUrl,
                                       ImageView imageView, int resId,
                                       int cVersion, int year, int month, int day) {
        try {
            // Local dates use the bundled drawable named by the item's img_path. getIdentifier
            // returns 0 when no drawable has that name, and then resId is shown instead. All other
            // dates go through AppUtils.loadImageWithVersion with the URL, resId and cVersion.
            boolean isLocal = DevotionHelper.checkIsLocalDevotion(year, month, day);
            if (isLocal) {
                // 加载本地的文件
                ConfDevotionItem item = DevotionHelper.getLocalConfDevotionItem(year, month, day);
                int drawableId = context.getResources().getIdentifier(item.img_path, "drawable", context.getPackageName());
                if (drawableId != 0) {
                    imageView.setImageDrawable(context.getDrawable(drawableId));
                } else {
                    // 加载默认值
                    imageView.setImageDrawable(context.getDrawable(resId));
                }
            } else {
                AppUtils.loadImageWithVersion(context, httpUrl, imageView, resId, cVersion);
            }
        } catch (Exception e) {
            // Any exception, such as a null local item or a missing resource, shows resId and
            // passes the message to i.c.
            imageView.setImageDrawable(context.getDrawable(resId));
            i.c(context, "loadDevotionImg Error:" + e.getMessage());
        }
    }
}
