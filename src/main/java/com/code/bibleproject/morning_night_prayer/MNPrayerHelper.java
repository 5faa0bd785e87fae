/*
 * Static helpers that connect the prayer screens to the two prayer models, choosing
 * ModelMorningPrayer or ModelNightPrayer by the isMorning flag. A prayer for a date is first
 * looked up by exact date. When the model has none, getDefaultConfPrayerItem takes the item at
 * that day of year in the rotation and sets the requested date on it. New-user resource prayers
 * are held in ModelNewUserRes maps keyed by DateKey and are handled separately: their images come
 * from bundled drawables, not from a URL. Favorite flags are read and written through
 * MultiDelegate, which finds a favorite entry by date alone.
 */
package com.code.bibleproject.morning_night_prayer;

import app.bridge.MultiDelegate;

import app.ui.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.new_user_resource.ModelNewUserRes;
import com.facebook.appevents.i;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.executor.TaskExecutor;

import app.date.DateKey;

import favoritemodel.Favorite;
import favoritemodel.FavoriteType;

public class MNPrayerHelper {

    /**
     * True when the date has an entry in ModelNewUserRes's morning or night map. Such prayers take
     * their image from a drawable named by img_path rather than from a downloaded URL.
     */
    public static boolean checkIsNewUserResPrayer(boolean isMorning, int year, int month, int day) {
        DateKey dateKey = new DateKey(year, month, day);
        if (isMorning) {
            return ModelNewUserRes.localMorningConfPrayerItemMap
                    .containsKey(dateKey);
        } else {
            return ModelNewUserRes.localNightConfPrayerItemMap
                    .containsKey(dateKey);
        }
    }

    public static ConfPrayerItem getConfPrayerItem(DateKey dateKey, boolean isMorning) {
        return getConfPrayerItem(dateKey.year, dateKey.month, dateKey.day, isMorning);
    }

    /**
     * Formats the reference as book name, space, chapter, colon, verse; chapter 3 and verse 16
     * give "<book name> 3:16". Returns null for a null item.
     */
    public static String getConfPrayerItem_BookChapterVerse(ConfPrayerItem confPrayerItem){
        String bookChapterVerse = null;
        if(confPrayerItem != null) {
            int book = confPrayerItem.book, chapter = confPrayerItem.chapter, verse = confPrayerItem.verse;
            bookChapterVerse = ModelBible.getBookName(book) + " " + chapter + ":" + String.valueOf(verse);
        }
        return bookChapterVerse;
    }

    /**
     * Returns null only for a null item. When ModelDailyImage has no image for img_path, an
     * ImgInfo is still returned, with no URL or version set.
     */
    public static ImgInfo getConfPrayerItem_ImgInfo(ConfPrayerItem confPrayerItem, boolean isMorning){
        ImgInfo imgInfo = null;
        if(confPrayerItem != null) {
            imgInfo = new ImgInfo();
            DailyImage dailyImage = ModelDailyImage.getDailyImg(confPrayerItem.img_path, isMorning);
            if(dailyImage != null){
                imgInfo.setImgUrl(dailyImage.getHttpUrl());
                imgInfo.setImgConfVersion(dailyImage.getcVersion());
            }
        }
        return imgInfo;
    }

    public static boolean getConfPrayerItem_IsFavorite(DateKey dateKey, boolean isMorning){
        return getConfPrayerItem_IsFavorite(dateKey.year, dateKey.month, dateKey.day, isMorning);
    }

    public static String getConfPrayerItem_Prayer(ConfPrayerItem confPrayerItem){
        String prayer = null;
        if(confPrayerItem != null) {
            prayer = confPrayerItem.prayer;
        }
        return prayer;
    }

    /**
     * Unlike getConfPrayerItem_Prayer, which returns null for a null item, this returns an empty
     * string when the item is null or the Bible has no text for the verse. Otherwise it returns
     * the verse text trimmed of surrounding whitespace.
     */
    public static String getConfPrayerItem_VerseText(ConfPrayerItem confPrayerItem){
        String prayer = "";
        if(confPrayerItem != null) {
            int book = confPrayerItem.book, chapter = confPrayerItem.chapter, verse = confPrayerItem.verse;
            String verseValue = ModelBible.getVerseValue(book, chapter, verse);
            if(!TextUtils.isEmpty(verseValue)) {
                prayer = verseValue.trim();
            }
        }
        return prayer;
    }

    /**
     * Fallback for dates the model has no exact item for: it turns the date into a day of year and
     * takes the rotation item for that day.
     */
    public static ConfPrayerItem getDefaultConfPrayerItem(int year, int month, int day, boolean isMorning){
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based while these methods take months 1 to 12, so month 1, day
        // 10 becomes Calendar month 0 and DAY_OF_YEAR 10.
        cal.set(year, (month - 1), day);
        ConfPrayerItem confPrayerItem = getConfPrayerItem(cal.get(Calendar.DAY_OF_YEAR), isMorning);
        // The requested date is set on a new ConfPrayerItem built from the rotation item, not on
        // the object the rotation lookup returned.
        confPrayerItem = new ConfPrayerItem(confPrayerItem);
        confPrayerItem.year = year;
        confPrayerItem.month = month;
        confPrayerItem.day = day;
        return confPrayerItem;
    }

    /**
     * Each favorite date is resolved through getConfPrayerItem, so a date with no exact item still
     * yields the day-of-year fallback carrying that date. The list keeps the order returned by
     * getFavorites.
     */
    public static List<ConfPrayerItem> getFavoriteMNPrayers(boolean isMorning) {
        List<Favorite> favoriteList = (new MultiDelegate(MainApplication.instance))
                .getFavorites(getMNPrayerType(isMorning));
        List<ConfPrayerItem> favoritePrayerList = new ArrayList<>();
        for(Favorite entry : favoriteList){
            favoritePrayerList.add(getConfPrayerItem(entry.year, entry.month, entry.day, isMorning));
        }
        return favoritePrayerList;
    }

    /**
     * Returns null when the date is not in the new-user map; loadMNPrayerImg calls this only after
     * checkIsNewUserResPrayer has returned true.
     */
    public static ConfPrayerItem getLocalConfPrayerItem(boolean isMorning, int year, int month, int day) {
        DateKey dateKey = new DateKey(year, month, day);
        return isMorning ?
                ModelNewUserRes.localMorningConfPrayerItemMap.get(dateKey) :
                ModelNewUserRes.localNightConfPrayerItemMap.get(dateKey);
    }

    public static FavoriteType getMNPrayerType(boolean isMorning){
        return isMorning ? FavoriteType.Morning : FavoriteType.Night;
    }

    /**
     * Runs on TaskExecutor so the lookup and preload stay off the calling thread. It picks morning
     * or night with AppUtils.isBeforeEvening, and any exception is swallowed, so a failed preload
     * shows no error.
     */
    public static void initTodayPrayerImg() {
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DateKey dateKey = AppUtils.today();
                    boolean isMorning = AppUtils.isBeforeEvening();
                    ImgInfo info = MNPrayerHelper.getConfPrayerItem_ImgInfo(
                            MNPrayerHelper.getConfPrayerItem(dateKey, isMorning),
                            isMorning);
                    // New-user resource prayers are skipped because loadMNPrayerImg shows them
                    // from drawables rather than from the URL.
                    if(info != null && !MNPrayerHelper.checkIsNewUserResPrayer(
                            isMorning, dateKey.year, dateKey.month, dateKey.day)) {
                        String httpUrl = info.getImgUrl();
                        AppUtils.preloadImage(MainApplication.instance, httpUrl, info.getImgConfVersion());
                    }
                } catch (Exception e) {}
            }
        });
    }

    /**
     * Shows the prayer image in imgView. A new-user resource prayer gets the drawable named by its
     * img_path. Any other prayer loads todayPrayerImg through AppUtils.loadImageWithVersion,
     * passing imgId and httpCVersionInt.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static void loadMNPrayerImg(Context context, String todayPrayerImg, ImageView imgView,
                                       int imgId, int httpCVersionInt, boolean isMorning,
                                       int year, int month, int day){
        try {
            if (MNPrayerHelper.checkIsNewUserResPrayer(isMorning, year, month, day)) {
                ConfPrayerItem item = MNPrayerHelper.getLocalConfPrayerItem(isMorning, year, month, day);
                String imagePath = item.img_path;
                int resId = context.getResources().getIdentifier(imagePath, "drawable", context.getPackageName());
                // getIdentifier returns 0 when no drawable has that name, and the imgId drawable
                // is shown instead.
                if (resId != 0)
                    imgView.setImageDrawable(context.getDrawable(resId));
                else
                    imgView.setImageDrawable(context.getDrawable(imgId));
            } else {
                AppUtils.loadImageWithVersion(context, todayPrayerImg, imgView, imgId, httpCVersionInt);
            }
        } catch (Exception e) {
            // Any exception, such as a null local item, ends with the imgId drawable being shown
            // and the message being passed to i.c.
            imgView.setImageDrawable(context.getDrawable(imgId));
            i.c(context, "loadMNPrayerImg Error:" + e.getMessage());
        }
    }

    public static void setConfPrayerItem_IsFavorite(DateKey dateKey, boolean isFavorite, boolean isMorning){
        setConfPrayerItem_IsFavorite(dateKey.year, dateKey.month, dateKey.day, isFavorite, isMorning);
    }

    /**
     * Day-of-year lookup used by the fallback path. It selects by position in the model's map and
     * ignores the dates stored on the items.
     */
    public static ConfPrayerItem getConfPrayerItem(int dayOfYear, boolean isMorning){
        return isMorning ?
                ModelMorningPrayer.getPrayerItem(dayOfYear) :
                ModelNightPrayer.getPrayerItem(dayOfYear);
    }
    /**
     * Uses the date stored on the item, so the item must be non-null and carry its year, month and
     * day, as items from getConfPrayerItem do.
     */
    public static boolean getConfPrayerItem_IsFavorite(ConfPrayerItem confPrayerItem, boolean isMorning){
        int year = confPrayerItem.year, month = confPrayerItem.month, day = confPrayerItem.day;
        return getConfPrayerItem_IsFavorite(year, month, day, isMorning);
    }

    /**
     * The favorite is stored by date together with the FavoriteType that getMNPrayerType gives for
     * isMorning.
     */
    public static void setConfPrayerItem_IsFavorite(int year, int month, int day, boolean isFavorite, boolean isMorning){
        (new MultiDelegate(MainApplication.instance))
                .setFavoriteFlag(year, month, day, isFavorite, getMNPrayerType(isMorning));
    }

    /**
     * Exact-date lookup first, using the model's year_month_day key; a miss falls through to
     * getDefaultConfPrayerItem.
     */
    public static ConfPrayerItem getConfPrayerItem(int year, int month, int day, boolean isMorning){
        ConfPrayerItem confPrayerItem = (isMorning) ?
                ModelMorningPrayer.getPrayerItem(year, month, day) :
                ModelNightPrayer.getPrayerItem(year, month, day);
        if(confPrayerItem == null){
            confPrayerItem = getDefaultConfPrayerItem(year, month, day, isMorning);
        }
        return confPrayerItem;
    }

    /**
     * findFavorite looks up an entry by date only, and isMorning only decides which flag of that
     * entry is read. A date with no entry counts as not favorite.
     */
    public static boolean getConfPrayerItem_IsFavorite(int year, int month, int day, boolean isMorning){
        MultiDelegate multiDelegate = new MultiDelegate(MainApplication.instance);
        FavoriteType favoriteType = getMNPrayerType(isMorning);
        Favorite entry = multiDelegate.findFavorite(year, month, day);
        boolean isFavorite = false;
        if (entry != null)
            // each favorite type has its own flag on the entry, selected by the type's ordinal
            switch (favoriteType.ordinal()) {
                case 0:
                    isFavorite = entry.isMorningFavorite;
                    break;
                case 1:
                    isFavorite = entry.isNightFavorite;
                    break;
                case 2:
                    isFavorite = entry.isDevotionFavorite;
                    break;
            }
        return isFavorite;
    }

    /**
     * Same precondition as the getter above: a non-null item carrying its own date.
     */
    public static void setConfPrayerItem_IsFavorite(ConfPrayerItem confPrayerItem, boolean isFavorite, boolean isMorning){
        int year = confPrayerItem.year, month = confPrayerItem.month, day = confPrayerItem.day;
        MNPrayerHelper.setConfPrayerItem_IsFavorite(year, month, day, isFavorite, isMorning);
    }
}
