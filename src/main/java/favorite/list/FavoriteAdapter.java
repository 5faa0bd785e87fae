/*
 * Adapts one favorites RecyclerView for any of the three favorite fragments, choosing by the type
 * code given at construction: 0 for daily devotions, 1 for morning prayers, and any other value
 * for night prayers. Each callback casts the stored fragment and its items list to the matching
 * classes, so the code and the fragment class must agree. onCreateViewHolder inflates one shared
 * row layout into the matching holder. onBindViewHolder fills that holder through the helper for
 * its content, attaches click listeners that carry the item, and starts the image load.
 */
package favorite.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;

import app.ui2.ActionClickListener;

import java.util.Locale;

/**
 * Only one view type is used per adapter; the type field, not viewType, drives every callback.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to reach items and context; ShareClickListener reads it back through the adapter.
     */
    public final Fragment fragment;
    public final int type;

    public FavoriteAdapter(Fragment f, int t) {
        type = t;
        fragment = f;
    }

    @Override
    public final int getItemCount() {
        // Reads the fragment's list on every call, so the count follows whatever list the fragment
        // currently holds. The fragments assign items before calling setAdapter.
        switch (type) {
            case 0:
                return ((DevotionFavoriteFragment) fragment).items.size();
            case 1:
                return ((MorningPrayerFavoriteFragment) fragment).items.size();
            default:
                return ((NightPrayerFavoriteFragment) fragment).items.size();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int p) {
        String date, title, bcv, verse, imgUrl;
        int imgConfVersion;
        Fragment f;
        switch (type) {
            // Listed first, but it only runs for codes other than 0 and 1; the night fragment
            // passes 2.
            default: {
                // 夜祷页面
                NightPrayerViewHolder holder = (NightPrayerViewHolder) h;
                NightPrayerFavoriteFragment fragment = (NightPrayerFavoriteFragment) this.fragment;
                // p indexes the fragment's list directly, so every element must be a
                // ConfPrayerItem.
                ConfPrayerItem item = (ConfPrayerItem) fragment.items.get(p);


                // Every MNPrayerHelper call in this branch passes false, where the morning branch
                // passes true.
                ImgInfo ii = MNPrayerHelper.getConfPrayerItem_ImgInfo(item, false);
                // With no image info, the URL falls back to an empty string and the version to 0,
                // and both are still passed on to sharing and image loading.
                if (null != ii) {
                    imgUrl = ii.getImgUrl();
                    imgConfVersion = ii.getImgConfVersion();
                } else {
                    imgUrl = "";
                    imgConfVersion = 0;
                }
                verse = MNPrayerHelper.getConfPrayerItem_VerseText(item);
                bcv = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(item);
                // Favorite state comes from the helper on each bind rather than from the list, so
                // the rebind in onStart refreshes the icon.
                holder.favorite = MNPrayerHelper.getConfPrayerItem_IsFavorite(item.year, item.month, item.day, false);
                // The year is printed as is and month and day are zero-padded to two digits, so 7,
                // 4 and 9 give 7/04/09; Locale.getDefault() decides which digits are used.
                date = String.format(Locale.getDefault(), "%d/%02d/%02d", item.year, item.month, item.day);

                holder.date.setText(date);
                holder.bookChapterVerse.setText(bcv);
                holder.verseText.setText(verse);
                // Listeners are replaced on every bind so a recycled row never keeps the previous
                // item's handlers. Night rows pass 12 with the adapter here and 13 with the holder
                // on the favorite button; morning rows use 10/11 and devotion rows 8/9.
                holder.favoriteLayout.setOnClickListener(new ActionClickListener(12, this, item));
                // Kind 2 reaches the night case of ShareClickListener; the text and image values
                // are captured now, at bind time.
                holder.shareButton.setOnClickListener(new ShareClickListener(this, item, bcv, verse, imgUrl, imgConfVersion, 2));
                // Both outcomes set the icon, so a recycled row never shows a stale one.
                if (holder.favorite) {
                    holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
                } else {
                    holder.favoriteIcon.setImageResource(R.drawable.ui_favorite_outline);
                }
                // This constructor form takes the holder, whose favorite flag was just set above.
                holder.favoriteButton.setOnClickListener(new ActionClickListener(holder, item, 13));

                Context context = fragment.context;
                int year = item.year;
                int m = item.month;
                int d = item.day;
                // The drawable resource is passed along with the URL, config version and date;
                // false again selects night.
                MNPrayerHelper.loadMNPrayerImg(context, imgUrl, holder.imageView, R.drawable.ui_app_icon, imgConfVersion, false, year, m, d);
                break;
            }
            case 1: {
                // 晨祷页面
                MorningPrayerViewHolder holder = (MorningPrayerViewHolder) h;
                MorningPrayerFavoriteFragment fragment = (MorningPrayerFavoriteFragment) this.fragment;
                ConfPrayerItem item = (ConfPrayerItem) fragment.items.get(p);


                // true here, where the night branch passes false.
                ImgInfo ii = MNPrayerHelper.getConfPrayerItem_ImgInfo(item, true);
                if (null != ii) {
                    imgUrl = ii.getImgUrl();
                    imgConfVersion = ii.getImgConfVersion();
                } else {
                    imgUrl = "";
                    imgConfVersion = 0;
                }
                verse = MNPrayerHelper.getConfPrayerItem_VerseText(item);
                bcv = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(item);
                holder.favorite = MNPrayerHelper.getConfPrayerItem_IsFavorite(item.year, item.month, item.day, true);
                date = String.format(Locale.getDefault(), "%d/%02d/%02d", item.year, item.month, item.day);

                holder.date.setText(date);
                holder.bookChapterVerse.setText(bcv);
                holder.verseText.setText(verse);
                // Morning rows use codes 10 and 11.
                holder.favoriteLayout.setOnClickListener(new ActionClickListener(10, this, item));
                // Kind 1 selects the morning case of ShareClickListener.
                holder.shareButton.setOnClickListener(new ShareClickListener(this, item, bcv, verse, imgUrl, imgConfVersion, 1));
                if (holder.favorite) {
                    holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
                } else {
                    holder.favoriteIcon.setImageResource(R.drawable.ui_favorite_outline);
                }
                holder.favoriteButton.setOnClickListener(new ActionClickListener(holder, item, 11));

                Context context = fragment.context;
                int year = item.year;
                int m = item.month;
                int d = item.day;
                MNPrayerHelper.loadMNPrayerImg(context, imgUrl, holder.imageView, R.drawable.ui_app_icon, imgConfVersion, true, year, m, d);
                break;
            }
            // Only this branch binds a title, because the prayer holders have no title field.
            case 0: {

                //每日灵修
                DevotionViewHolder holder = (DevotionViewHolder) h;
                DevotionFavoriteFragment fragment = (DevotionFavoriteFragment) this.fragment;
                ConfDevotionItem item = (ConfDevotionItem) fragment.items.get(p);

                title = DevotionHelper.getDailyDevotionItem_Title(item);
                ImgInfo cii = DevotionHelper.getDailyDevotionItem_ImgInfo(item);
                imgConfVersion = cii.getImgConfVersion();
                imgUrl = cii.getImgUrl();
                verse = DevotionHelper.getDailyDevotionItem_VerseText(item);
                bcv = DevotionHelper.getDailyDevotionItem_BookChapterVerse(item);
                holder.favorite = DevotionHelper.getDailyDevotionItem_IsFavorite(item);
                // Devotion items expose their date through getters, while the prayer branches read
                // public fields.
                date = String.format(Locale.getDefault(), "%d/%02d/%02d", item.getYear(), item.getMonth(), item.getDay());
                f = fragment;
                holder.date.setText(date);
                holder.title.setText(title);
                holder.bookChapterVerse.setText(bcv);
                holder.verseText.setText(verse);
                holder.favoriteLayout.setOnClickListener(new ActionClickListener(8, this, item));
                // Kind 0 selects the devotion case of ShareClickListener.
                holder.shareButton.setOnClickListener(new ShareClickListener(this, item, bcv, verse, imgUrl, imgConfVersion, 0));
                if (holder.favorite) {
                    holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
                } else {
                    holder.favoriteIcon.setImageResource(R.drawable.ui_favorite_outline);
                }
                holder.favoriteButton.setOnClickListener(new ActionClickListener(holder, item, 9));
                Context context = ((DevotionFavoriteFragment) f).context;
                int y = item.year;
                int m = item.month;
                int d = item.day;
                // Unlike MNPrayerHelper.loadMNPrayerImg, this loader takes no morning/night flag.
                DevotionHelper.loadDevotionImg(context, imgUrl, holder.imageView, R.drawable.ui_app_icon, imgConfVersion, y, m, d);


            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView;
        switch (type) {
            default: {
                // Inflated with the owning fragment's context.
                itemView = LayoutInflater.from(((NightPrayerFavoriteFragment) fragment).getContext())
                        .inflate(R.layout.ui_fragment_item_daily_devotion, parent, false);
                final NightPrayerViewHolder holder = new NightPrayerViewHolder(itemView);
                // Views are looked up once here and cached on the holder, so binding needs no
                // findViewById.
                holder.verseText = itemView.findViewById(R.id.dailyDevotion_verse);
                holder.bookChapterVerse = itemView.findViewById(R.id.dailyDevotion_book);
                holder.date = itemView.findViewById(R.id.dailyDevotion_date);
                holder.favoriteIcon = itemView.findViewById(R.id.dailyDevotion_favorite_icon);
                ImageView shareIcon = itemView.findViewById(R.id.dailyDevotion_share_icon);
                holder.favoriteButton = itemView.findViewById(R.id.dailyDevotion_favorite);
                holder.shareButton = itemView.findViewById(R.id.dailyDevotion_share);
                // Row root, which gets the whole-row click listener on each bind.
                holder.favoriteLayout = itemView.findViewById(R.id.fragment_item_daily_devotion_layout);
                holder.imageView = itemView.findViewById(R.id.dailyDevotion_img);
                return holder;
            }
            case 1: {
                itemView = LayoutInflater.from(((MorningPrayerFavoriteFragment) fragment).getContext())
                        .inflate(R.layout.ui_fragment_item_daily_devotion, parent, false);
                final MorningPrayerViewHolder holder = new MorningPrayerViewHolder(itemView);
                holder.verseText = itemView.findViewById(R.id.dailyDevotion_verse);
                holder.bookChapterVerse = itemView.findViewById(R.id.dailyDevotion_book);
                holder.date = itemView.findViewById(R.id.dailyDevotion_date);
                holder.favoriteIcon = itemView.findViewById(R.id.dailyDevotion_favorite_icon);
                ImageView shareIcon = itemView.findViewById(R.id.dailyDevotion_share_icon);
                holder.favoriteButton = itemView.findViewById(R.id.dailyDevotion_favorite);
                holder.shareButton = itemView.findViewById(R.id.dailyDevotion_share);
                holder.favoriteLayout = itemView.findViewById(R.id.fragment_item_daily_devotion_layout);
                holder.imageView = itemView.findViewById(R.id.dailyDevotion_img);
                return holder;
            }
            case 0: {
                //每日灵修
                itemView = LayoutInflater.from(((DevotionFavoriteFragment) fragment).getContext())
                        .inflate(R.layout.ui_fragment_item_daily_devotion, parent, false);
                final DevotionViewHolder holder = new DevotionViewHolder(itemView);
                holder.verseText = itemView.findViewById(R.id.dailyDevotion_verse);
                holder.bookChapterVerse = itemView.findViewById(R.id.dailyDevotion_book);
                holder.date = itemView.findViewById(R.id.dailyDevotion_date);
                // Only the devotion holder looks up the title view.
                holder.title = itemView.findViewById(R.id.dailyDevotion_title);
                holder.favoriteIcon = itemView.findViewById(R.id.dailyDevotion_favorite_icon);
                ImageView shareIcon = itemView.findViewById(R.id.dailyDevotion_share_icon);
                holder.favoriteButton = itemView.findViewById(R.id.dailyDevotion_favorite);
                holder.shareButton = itemView.findViewById(R.id.dailyDevotion_share);
                holder.favoriteLayout = itemView.findViewById(R.id.fragment_item_daily_devotion_layout);
                holder.imageView = itemView.findViewById(R.id.dailyDevotion_img);
                return holder;
            }
        }

    }
}
