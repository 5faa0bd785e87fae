/*
 * Handles a favorite row's share button by opening ShareCardActivity for that row's item. The
 * adapter captures the reference text, verse text and image values at bind time. onClick picks the
 * content kind, reaches the fragment's context through the owning FavoriteAdapter, and passes the
 * item's year, month and day together with an entry-source string.
 */
package favorite.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.activity.ShareCardActivity;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Must be a FavoriteAdapter whose fragment class matches kind, because onClick casts both.
     */
    public final RecyclerView.Adapter<?> owner;
    public final Object item;
    public final String bookChapterVerse;
    public final String verseText;
    public final String imgUrl;
    public final int imgConfVersion;
    /**
     * 0 for devotion, 1 for morning, and any other value for night, matching the adapter's type
     * codes; the adapter passes 2 for night.
     */
    public final int kind;

    public ShareClickListener(RecyclerView.Adapter<?> owner, Object item, String bookChapterVerse, String verseText, String imgUrl, int imgConfVersion, int initialKind) {
        kind = initialKind;
        this.owner = owner;
        this.item = item;
        this.bookChapterVerse = bookChapterVerse;
        this.verseText = verseText;
        this.imgUrl = imgUrl;
        this.imgConfVersion = imgConfVersion;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Context is read at click time from the fragment field set in onViewCreated.
                Context devotionContext = ((DevotionFavoriteFragment) ((FavoriteAdapter) owner).fragment).context;
                ConfDevotionItem devotionItem = (ConfDevotionItem) item;
                // Devotion items give their date through getters, while prayer items use public
                // fields.
                ShareCardActivity.launch(devotionContext, devotionItem.getYear(), devotionItem.getMonth(), devotionItem.getDay(), bookChapterVerse, verseText, imgUrl, imgConfVersion, "Value_Enter_From_DAILY_DEVOTION");
                break;
            case 1: {
                Context morningContext = ((MorningPrayerFavoriteFragment) ((FavoriteAdapter) owner).fragment).context;
                ConfPrayerItem morningItem = (ConfPrayerItem) item;
                // Each case passes its own entry-source string.
                ShareCardActivity.launch(morningContext, morningItem.year, morningItem.month, morningItem.day, bookChapterVerse, verseText, imgUrl, imgConfVersion, "Value_Enter_From_Morning_Prayer");
                break;
            }
            default: {
                Context nightContext = ((NightPrayerFavoriteFragment) ((FavoriteAdapter) owner).fragment).context;
                ConfPrayerItem nightItem = (ConfPrayerItem) item;
                ShareCardActivity.launch(nightContext, nightItem.year, nightItem.month, nightItem.day, bookChapterVerse, verseText, imgUrl, imgConfVersion, "Value_Enter_From_Night_Prayer");
                break;
            }
        }
    }
}
