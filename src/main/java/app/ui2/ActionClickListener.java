/*
 * Routes a click on a list row to one of fourteen branches chosen by the integer type. Each branch
 * casts owner and data to the classes it expects. The selection branches (0, 5, 6, 7) clear a flag
 * on every entry, set it on the clicked one, then call notifyDataSetChanged so the next bind
 * redraws the choice. Other branches open a story, devotion or prayer screen with an enter-from
 * marker, or fill a popup, or close a dialog. The favorite toggles change a view holder's icon,
 * the stored favorite state and the holder's flag together.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.activity.ClassificationStoryActivity;
import com.code.bibleproject.activity.ClassificationStoryContentActivity;
import com.code.bibleproject.activity.CollectionActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.bible.pojo.ClassificationChatacterPojo;
import com.code.bibleproject.bible.pojo.ClassificationPojo;
import com.code.bibleproject.classification_story.ModelClassificationStory;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.quiz.jigsaw.JigsawBg;

import app.callbacks.ForceSplashActivity;
import app.chat.stats.DurationStats;
import app.chat.ui.MessageDeleteClickListener;
import com.code.bibleproject.app.config.StoreConfig;
import app.dialog.ResendDialog;
import favorite.list.DevotionFavoriteFragment;
import favorite.list.DevotionViewHolder;
import favorite.list.FavoriteAdapter;
import favorite.list.MorningPrayerFavoriteFragment;
import favorite.list.MorningPrayerViewHolder;
import favorite.list.NightPrayerFavoriteFragment;
import favorite.list.NightPrayerViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 to 12 each have their own case; any other value,
     * negative or above 12, runs the night prayer favorite toggle.
     */
    public final int type;
    /**
     * The object whose fields the branch reads, such as the adapter that built this listener, or
     * the devotion or prayer item for the favorite toggles. A class that doesn't match the type
     * only fails, with a ClassCastException, when the row is clicked, not when the listener is
     * built.
     */
    public final Object owner;
    /**
     * The clicked item, except in types 9, 11 and the default, where it is the row's view holder.
     */
    public final Object data;

    /**
     * Takes the type first and the data last, the reverse of the order in the view holder
     * constructor below; both store the same three fields.
     */
    public ActionClickListener(final int type, final Object owner, final Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(final View view) {
        switch (type) {
            case 0: {
                final ClassificationAdapter classificationAdapter = ((ClassificationAdapter) owner);
                final ClassificationChatacterPojo classificationChatacterPojo = ((ClassificationChatacterPojo) data);
                final ClassificationStoryActivity activity = classificationAdapter.activity;
                // The topic number is used directly as an index into activity.topics, so each
                // topic must sit at the list position equal to its number.
                final int topic = classificationChatacterPojo.getTopic();
                final Iterator<ClassificationChatacterPojo> iterator = ((List<ClassificationChatacterPojo>) activity.topics).iterator();
                while (iterator.hasNext()) {
                    iterator.next().setSelect(false);
                }
                ((ClassificationChatacterPojo) activity.topics.get(topic)).setSelect(true);
                activity.topicAdapter.notifyDataSetChanged();
                // Clears and refills the same chapter list object the chapter adapter is told
                // about, then shows the chapter list and hides the empty hint, since the list now
                // holds the chosen topic's chapters.
                activity.chapters.clear();
                activity.chapters.addAll(ModelClassificationStory.getShowStoryChapterListByCharacter(topic));
                activity.chapterAdapter.notifyDataSetChanged();
                activity.chapterRecycler.setVisibility(View.VISIBLE);
                activity.emptyHintView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                final ClassificationListAdapter classificationListAdapter = ((ClassificationListAdapter) owner);
                final ForceSplashActivity forceSplashActivity = (ForceSplashActivity) classificationListAdapter.dataSource;
                final ClassificationPojo classificationPojo = ((ClassificationPojo) data);
                // The enter-from value is the string the adapter received as extra in its
                // three-argument constructor.
                ClassificationStoryContentActivity.launch(forceSplashActivity, classificationPojo.getTopicId(), classificationPojo.getGroupId(), (String) classificationListAdapter.extra);
                break;
            }
            case 2: {
                final Context source = (Context) ((MixedRecyclerAdapter) owner).source;
                final ClassificationPojo classificationPojo2 = ((ClassificationPojo) data);
                // Unlike type 1, the enter-from marker is fixed to the classification search
                // value, and the context comes from the mixed adapter's source.
                ClassificationStoryContentActivity.launch(source, classificationPojo2.getTopicId(), classificationPojo2.getGroupId(), "Value_Enter_From_Classification_Search");
                break;
            }
            case 3: {
                final StoreConfig jigsawPopup = ((CollectionActivity) ((MixedRecyclerAdapter) owner).source).jigsawPopup;
                final JigsawBg jigsawBg = ((JigsawBg) data);
                // The jigsaw background draws into the popup's image view, the title and
                // description fill its two text views, and only then is the popup root made
                // visible.
                jigsawBg.setImageView((ImageView) jigsawPopup.imageView);
                ((TextView) jigsawPopup.primaryText).setText(jigsawBg.title);
                ((TextView) jigsawPopup.secondaryText).setText(jigsawBg.description);
                ((View) jigsawPopup.rootView).setVisibility(View.VISIBLE);
                break;
            }
            // Type 4 closes the resend dialog passed as data; owner only supplies the activity for
            // the call that follows.
            case 4: {
                ((ResendDialog) data).dismiss();
                final MessageDeleteClickListener messageDeleteClickListener = (MessageDeleteClickListener) owner;
                com.facebook.appevents.m_2.a(messageDeleteClickListener.activity, "CR_B_Cl", null);
                break;
            }
            // Types 5, 6 and 7 run the same steps for the day, year and month stat bars. After
            // this, only the clicked entry is checked, and the rebind that notifyDataSetChanged
            // triggers calls showDay or showTotals for it.
            case 5: {
                final ClassificationListAdapter classificationListAdapter2 = (ClassificationListAdapter) owner;
                final Iterator<DurationStats> iterator2 = ((ArrayList) classificationListAdapter2.dataSource).iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().checked = false;
                }
                ((DurationStats) data).checked = true;
                classificationListAdapter2.notifyDataSetChanged();
                break;
            }
            // Same steps as type 5; the year bars in ClassificationListAdapter create this type.
            case 6: {
                final ClassificationListAdapter classificationListAdapter3 = (ClassificationListAdapter) owner;
                final Iterator<DurationStats> iterator3 = ((ArrayList) classificationListAdapter3.dataSource).iterator();
                while (iterator3.hasNext()) {
                    iterator3.next().checked = false;
                }
                ((DurationStats) data).checked = true;
                classificationListAdapter3.notifyDataSetChanged();
                break;
            }
            // Same steps as type 5; the month bars, which are ClassificationListAdapter's default
            // mode, create this type.
            case 7: {
                final ClassificationListAdapter classificationListAdapter4 = (ClassificationListAdapter) owner;
                final Iterator<DurationStats> iterator4 = ((ArrayList) classificationListAdapter4.dataSource).iterator();
                while (iterator4.hasNext()) {
                    iterator4.next().checked = false;
                }
                ((DurationStats) data).checked = true;
                classificationListAdapter4.notifyDataSetChanged();
                break;
            }
            case 8: {
                final ConfDevotionItem confDevotionItem = ((ConfDevotionItem) data);
                final int year = confDevotionItem.getYear();
                final int month = confDevotionItem.getMonth();
                final int day = confDevotionItem.getDay();
                // The context comes from the fragment held by the favorites adapter, cast to the
                // devotion favorites fragment.
                final Context context = ((DevotionFavoriteFragment) ((FavoriteAdapter) owner).fragment).context;
                // Year, month and day go in as separate int extras, and the favorite list is
                // recorded as the enter-from source.
                final Intent intent = new Intent(context, DailyDevotionActivity.class);
                intent.putExtra("DATE_YEAR", year);
                intent.putExtra("DATE_MONTH", month);
                intent.putExtra("DATE_DAY", day);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Favorite");
                context.startActivity(intent);
                break;
            }
            case 9: {
                final DevotionViewHolder devotionViewHolder = (DevotionViewHolder) data;
                final ConfDevotionItem confDevotionItem2 = (ConfDevotionItem) owner;
                // This tests the flag before it is flipped below. For example, a holder marked
                // favorite gets the first icon and is stored as not favorite, then its flag
                // becomes false.
                if (devotionViewHolder.favorite) {
                    devotionViewHolder.favoriteIcon.setImageResource(2131231601);
                    DevotionHelper.setDailyDevotionItem_IsFavorite(confDevotionItem2, false);
                } else {
                    devotionViewHolder.favoriteIcon.setImageResource(2131231823);
                    DevotionHelper.setDailyDevotionItem_IsFavorite(confDevotionItem2, true);
                }
                // Flipped last so the if above reads the state from before the click.
                devotionViewHolder.favorite = !devotionViewHolder.favorite;
                break;
            }
            case 10: {
                final MorningPrayerFavoriteFragment morningPrayerFavoriteFragment = (MorningPrayerFavoriteFragment) ((FavoriteAdapter) owner).fragment;
                final ConfPrayerItem confPrayerItem = ((ConfPrayerItem) data);
                // Passes true here and false in type 12; that is the only difference between the
                // morning and night favorite launches.
                MorningAndNightPrayerActivity.start2(morningPrayerFavoriteFragment.context, confPrayerItem.year, confPrayerItem.month, confPrayerItem.day, true, "Value_Enter_From_Favorite");
                break;
            }
            case 11: {
                final MorningPrayerViewHolder morningPrayerViewHolder = (MorningPrayerViewHolder) data;
                final ConfPrayerItem confPrayerItem2 = (ConfPrayerItem) owner;
                if (morningPrayerViewHolder.favorite) {
                    morningPrayerViewHolder.favoriteIcon.setImageResource(2131231601);
                    // The fourth argument is the new favorite state. The last argument is true for
                    // morning prayers, and false in the night toggle in the default branch.
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(confPrayerItem2.year, confPrayerItem2.month, confPrayerItem2.day, false, true);
                } else {
                    morningPrayerViewHolder.favoriteIcon.setImageResource(2131231823);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(confPrayerItem2.year, confPrayerItem2.month, confPrayerItem2.day, true, true);
                }
                morningPrayerViewHolder.favorite = !morningPrayerViewHolder.favorite;
                break;
            }
            case 12: {
                final NightPrayerFavoriteFragment nightPrayerFavoriteFragment = (NightPrayerFavoriteFragment) ((FavoriteAdapter) owner).fragment;
                final ConfPrayerItem confPrayerItem3 = ((ConfPrayerItem) data);
                MorningAndNightPrayerActivity.start2(nightPrayerFavoriteFragment.context, confPrayerItem3.year, confPrayerItem3.month, confPrayerItem3.day, false, "Value_Enter_From_Favorite");
                break;
            }
            // Any type without its own case lands here, not only 13. It uses the same
            // test-then-flip order as type 11, but passes false as the last helper argument.
            default: {
                final NightPrayerViewHolder nightPrayerViewHolder = (NightPrayerViewHolder) data;
                final ConfPrayerItem confPrayerItem4 = (ConfPrayerItem) owner;
                if (nightPrayerViewHolder.favorite) {
                    nightPrayerViewHolder.favoriteIcon.setImageResource(2131231601);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(confPrayerItem4.year, confPrayerItem4.month, confPrayerItem4.day, false, false);
                } else {
                    nightPrayerViewHolder.favoriteIcon.setImageResource(2131231823);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(confPrayerItem4.year, confPrayerItem4.month, confPrayerItem4.day, true, false);
                }
                nightPrayerViewHolder.favorite = !nightPrayerViewHolder.favorite;
                break;
            }
        }
    }

    /**
     * Takes the view holder first and the type last, the reverse of the other constructor's order;
     * the stored fields are the same.
     */
    public ActionClickListener(final RecyclerView.ViewHolder data, final Object owner, final int type) {
        this.type = type;
        this.data = data;
        this.owner = owner;
    }
}
