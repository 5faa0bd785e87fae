/*
 * Builds the home screen that summarizes the user's study: total time read, listened and studied,
 * reading progress for up to two books, a Sunday-to-Saturday row of daily activity rings, the
 * combined prayer count, and an overlay-permission prompt. onViewCreated looks up every view,
 * stores it in a field and registers this fragment as their click listener. onResume then
 * recomputes every figure from preferences and stores and writes it into those fields, so it
 * relies on onViewCreated having run first. onClick routes each tapped view id to an activity,
 * most branches also logging a named event. The overlay button and onResume share one preference
 * entry that holds the day the button was last tapped.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dispatch.ActionDispatcher;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import app.storage2.PrefUtil;
import app.tasks.BatchState;
import app.ui.AppUtils;
import app.ui.OverlayPermission;

import com.applovin.impl.K1;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookmarksActivity;
import com.code.bibleproject.activity.CollectionActivity;
import com.code.bibleproject.activity.DailyCommActivity;
import com.code.bibleproject.activity.FavoritesActivity;
import com.code.bibleproject.activity.FeedbackActivity;
import com.code.bibleproject.activity.HighlightActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MyPrayersCollectionActivity;
import com.code.bibleproject.activity.NoteActivity;
import com.code.bibleproject.activity.ProgressActivity;
import com.code.bibleproject.activity.SettingActivity;
import com.code.bibleproject.activity.StudyTimeActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.customView.CircleProgress;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import reading.BookmarkStore;
import reading.FinishedChapter;
import app.progress.BookProgress;
import settings.Language;
import config.AppConfig;
import app.date.DateKey;
import daily.DailyRecord;
import prayer.ConfFileNames;
import timing.TimeTracker;
import anim.AnimationHolder;
import app.util.AdUtil;
public class HomeFragment extends Fragment implements View.OnClickListener {

    public LinearLayout vipLayout;
    public LinearLayout adLayout;

    public View singleProgressCard;
    //成就
    public TextView minutesText;
    public TextView hoursText;
    //每日祈祷次数
    public TextView prayerCountText;

    //总进度
    public CircleProgress firstProgress;
    public View secondItemTopView;
    public View secondItemBottomView;

    public LinearLayout emptyStateLayout;
    /**
     * Raw list of BookProgress built by onResume; it stays null until the first onResume, which is
     * why onClick checks it for null before opening ProgressActivity.
     */
    public ArrayList bookProgressList;

    //对本周的指引布局引用，包含具体星期值和对应的点
    public final View[] itemViews = new View[7];
    /**
     * Seven weekday slots indexed Sunday = 0 to Saturday = 6, filled in onViewCreated and updated
     * in onResume with the matching date of the current week.
     */
    public final ImageView[] itemIcons = new ImageView[7];
    public final CircleProgress[] itemProgresses = new CircleProgress[7];
    public TextView firstItemTitle;
    public TextView firstItemDone;
    public TextView firstItemTotal;
    public TextView secondItemTitle;
    public TextView secondItemDone;
    public TextView secondItemTotal;
    public LinearLayout progressLayout;
    public CircleProgress secondProgress;
    public TextView dayLabel;
    public LinearLayout studyTimeLayout;
    public LinearLayout collectionLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView goalText;
    public TextView goalValueText;
    public LinearLayout myPrayersLayout;
    public View floatPermissionTip;
    public View floatPermissionButton;
    public View floatPermissionButtonAlt;
    public View localeIndicator;
    public View floatTipHolder;
    /**
     * Handle to the overlay-permission watch started from onClick, kept so that a second tap can
     * cancel the earlier watch before starting a new one.
     */
    public ScheduledFuture pendingFloatTask;
    /**
     * Created in onViewCreated; onResume casts its target to BatchState to look up each day's
     * DailyRecord.
     */
    public ActionDispatcher dbHelper;

    public HomeFragment() {
    }

    @Override
    public final void onClick(View v) {
        // Each branch matches one view id, or a group of ids that share a destination; ids not
        // listed here are ignored.
        int i = v.getId();
        if (i == R.id.ll_note) {
            Intent noteIntent = new Intent(getContext(), NoteActivity.class);
            startActivity(noteIntent);
            com.facebook.appevents.m_2.a(getContext(), "E_N_F_M", null);
        } else if (i == R.id.ll_bookmark) {
            Intent bookmarkIntent = new Intent(getContext(), BookmarksActivity.class);
            startActivity(bookmarkIntent);
            com.facebook.appevents.m_2.a(getContext(), "E_B_M_F_M", null);
        } else if (i == R.id.ll_settings) {
            Intent settingIntent = new Intent(getContext(), SettingActivity.class);
            startActivity(settingIntent);
        } else if (i == R.id.ll_feedback) {
            Intent feedbackIntent = new Intent(getContext(), FeedbackActivity.class);
            feedbackIntent.putExtra("Key_Enter_From", "Value_Enter_From_Me");
            startActivity(feedbackIntent);
        } else if (i == R.id.ll_highlight) {
            Intent highlightIntent = new Intent(getContext(), HighlightActivity.class);
            startActivity(highlightIntent);
            com.facebook.appevents.m_2.a(getContext(), "E_H_L_F_M", null);
        } else if (i == R.id.ll_my_prayer) {
            Intent myPrayerIntent = new Intent(getContext(), MyPrayersCollectionActivity.class);
            startActivity(myPrayerIntent);
            com.facebook.appevents.m_2.a(getContext(), "E_M_P_F_M", null);
        } else if (i == R.id.progress_no_dot_layout || i == R.id.tv_new_all || i == R.id.tv_news_all) {
            MainActivity.startAtPosition(1, getContext());
            com.facebook.appevents.m_2.a(getContext(), "ET_RD_M_P", null);
        } else if (i == R.id.ll_progress) {
            // bookProgressList is filled by onResume. With no books read yet, or before the first
            // onResume, the tap opens the main screen at position 1 instead of an empty progress
            // page.
            if (bookProgressList != null && bookProgressList.size() > 0) {
                Intent progressIntent = new Intent(getContext(), ProgressActivity.class);
                startActivity(progressIntent);
                com.facebook.appevents.m_2.a(getContext(), "E_P_F_M", null);
            } else {
                MainActivity.startAtPosition(1, getContext());
                com.facebook.appevents.m_2.a(getContext(), "ET_RD_M_P", null);
            }
        } else if (i == R.id.progress_layout || i == R.id.tv_zong_jie_progress) {
            Intent progressIntent = new Intent(getContext(), ProgressActivity.class);
            startActivity(progressIntent);
            com.facebook.appevents.m_2.a(getContext(), "E_P_F_M", null);
        } else if (i == R.id.ll_favorite) {
            Intent favoriteIntent = new Intent(getContext(), FavoritesActivity.class);
            startActivity(favoriteIntent);
            com.facebook.appevents.m_2.a(getContext(), "E_F_F_M", null);
        } else if (i == R.id.ll_share) {
            // requireContext throws if the fragment is detached, whereas the getContext calls
            // elsewhere in this method return null in that case.
            Context context = requireContext();
            String string = getResources().getString(R.string.share_dialog_title);
            String appName = getResources().getString(R.string.app_name);
            // The share title resource is a format string that takes the app name.
            String str2 = String.format(string, appName);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            // The shared text is the store page address for this package, followed by referrer
            // parameters that mark this screen as the source of the share.
            shareIntent.putExtra("android.intent.extra.TEXT",
                    "https://play.google.com/store/apps/details?id=" + context.getPackageName()
                    + "&referrer=utm_source%3Dmain%26utm_medium%3Dme_share");
            context.startActivity(Intent.createChooser(shareIntent, str2));
            com.facebook.appevents.m_2.a(getContext(), "E_S_F_M", null);
        } else if (i == R.id.my_prayer_ask_for_prayer || i == R.id.tv_week_prayer) {
            Intent weekIntent = new Intent(getContext(), DailyCommActivity.class);
            weekIntent.putExtra("Key_Enter_From", "Value_Enter_From_Me_Week");
            startActivity(weekIntent);
        } else if (i == R.id.tv_day_prayer) {
            Intent dayIntent = new Intent(getContext(), DailyCommActivity.class);
            dayIntent.putExtra("Key_Enter_From", "Value_Enter_From_Me_Prayer_Times");
            startActivity(dayIntent);
        } else if (i == R.id.ll_study_time) {
            Intent intentStudyTime = new Intent(getContext(), StudyTimeActivity.class);
            startActivity(intentStudyTime);
            com.facebook.appevents.m_2.a(getContext(), "E_S_T_F_M", null);
        } else if (i == R.id.tv_collection) {
            Intent collectionIntent = new Intent(getContext(), CollectionActivity.class);
            collectionIntent.putExtra("Key_Enter_From", "Value_Enter_From_Me");
            startActivity(collectionIntent);
        } else if (i == R.id.ll_vip) {
            Intent vipIntent = new Intent(getContext(), VIPActivity.class);
            vipIntent.putExtra("Key_Enter_From", "Value_Enter_From_Me");
            startActivity(vipIntent);
        } else if (i == R.id.float_permission_button || i == R.id.float_permission_button_alt) {
            // Stores today's key in this preference entry so that onResume hides localeIndicator
            // for the rest of the day. It is written before the version and config checks, so the
            // tap is remembered even when no permission request follows.
            PrefUtil.saveValue(getContext(), "r_t_r_d", "k_l_m_o_c_d", AppUtils.getTodayKey(), "");
            FragmentActivity activity = getActivity();
            // The request is made only on API 29 or later and only when the remote config flag
            // allows it. These are the same conditions under which onResume shows the tip.
            if (Build.VERSION.SDK_INT >= 29 && PrefRemoteConfig.getApplyFloatWindowPermission(getContext())) {
                com.facebook.appevents.m_2.a(getContext(), "ME_A_O_G_S", null);
                OverlayPermission.requestOverlayPermission(activity, null);

                // Cancelling any earlier watch first keeps at most one watch task alive for this
                // fragment.
                if (pendingFloatTask != null) {
                    pendingFloatTask.cancel(true);
                    pendingFloatTask = null;
                }
                pendingFloatTask = OverlayPermission.watchOverlayPermission(activity,
                        new AnimationHolder(this, false, activity, 5));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Totals are kept in whole minutes. Each source is summed in milliseconds, then divided by
        // 60,000 and truncated before it is added, so 5,400,000 ms of reading plus 90,000 ms of
        // listening give 90 + 1 = 91 minutes.
        long totalMinutes = 0;
        long historyReadTime = 0;
        long historyListenTime = 0;

        Map<String, ?> readHistoryReadTimeMap = PrefUtil.getAll(
                getContext(),
                "r_l_s_t_f");
        // Every value in this preference file must be a Long, because any other type makes the
        // cast throw ClassCastException. An empty file contributes 0.
        for (Map.Entry<String, ?> read : readHistoryReadTimeMap.entrySet()) {
            historyReadTime += (Long) read.getValue();
        }
        totalMinutes += (int) (historyReadTime / 1000 / 60);

        Map<String, ?> listenHistoryListenTimeMap = PrefUtil.getAll(
                getContext(),
                "r_o_s_t_f");
        for (Map.Entry<String, ?> listen : listenHistoryListenTimeMap.entrySet()) {
            historyListenTime += (Long) listen.getValue();
        }
        totalMinutes += (int) (historyListenTime / 1000 / 60);

        // TimeTracker supplies its own minute count, which is added without further conversion.
        totalMinutes += TimeTracker.getStudyMinutes(getContext());
        // Splits the total into hours and leftover minutes: 135 minutes gives hours = 2 and
        // minutes = 135 - 120 = 15.
        int hours = (int) totalMinutes / 60;
        int minutes = (int) (totalMinutes - hours * 60);

        // A value of zero hours or zero minutes shows the home_text_1 string instead of a digit.
        if (hours <= 0) {
            hoursText.setText(R.string.home_text_1);
        } else {
            hoursText.setText(String.valueOf(hours));
        }

        if (minutes <= 0) {
            minutesText.setText(R.string.home_text_1);
        } else {
            minutesText.setText(String.valueOf(minutes));
        }

        // Finished chapters are fetched for the Bible version in the saved reading settings, so
        // switching versions changes every count below.
        BookmarkStore store = new BookmarkStore(getContext());
        BibleLocation location = new ReadStatusStore(getContext()).readReadingSettings();
        ArrayList<FinishedChapter> list = store.getRecords(location.version);
        ArrayList<BookProgress> progressList = new ArrayList<>();
        HashMap<Integer, Integer> bookToNum = new HashMap<>();
        //对用户进度数据进行信息处理，获取格式化的用户进度信息
        for (FinishedChapter bookmark : list) {
            // Counts finished chapters per book number: records for books 1, 1 and 40 give {1=2,
            // 40=1}.
            if (bookToNum.containsKey(bookmark.book)) {
                Integer integer = bookToNum.get(bookmark.book);
                if (integer != null) {
                    bookToNum.put(bookmark.book, integer + 1);
                }
            } else {
                bookToNum.put(bookmark.book, 1);
            }
        }
        // Creates one BookProgress per book, taking the chapter total and name from ModelBible.
        // List order follows HashMap iteration, not reading order, and that order decides which
        // books fill the two cards.
        for (Map.Entry<Integer, Integer> entry : bookToNum.entrySet()) {
            BookProgress progress = new BookProgress(entry.getKey(), entry.getValue(), ModelBible.getChapterCount(entry.getKey()), ModelBible.getBookName(entry.getKey()));
            progressList.add(progress);
        }
        bookProgressList = progressList;
        //根据进度信息更新UI
        progressLayout.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.VISIBLE);
        // With zero books, the empty-state card shows and floatTipHolder becomes INVISIBLE,
        // keeping its space. With one book, only the first card is filled. With two or more, both
        // cards take the first two entries and the rest are ignored.
        if (bookProgressList.size() == 0) {
            progressLayout.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
            floatTipHolder.setVisibility(View.INVISIBLE);
        } else if (bookProgressList.size() == 1) {
            floatTipHolder.setVisibility(View.VISIBLE);
            BookProgress view = (BookProgress) bookProgressList.get(0);
            progressLayout.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
            singleProgressCard.setVisibility(View.VISIBLE);

            // Integer percentage, truncated: 3 of 50 chapters gives 3 * 100 / 50 = 6. A
            // chapterCount of 0 would throw ArithmeticException.
            firstProgress.setProgress(view.readCount * 100 / view.chapterCount);
            firstProgress.setCircleText(String.valueOf(view.readCount));
            firstItemTitle.setText(view.bookName);
            firstItemDone.setText(String.valueOf(view.readCount));
            firstItemTotal.setText(String.valueOf(view.chapterCount));
            // The second card's views are made INVISIBLE rather than GONE, so the layout keeps its
            // size when only one book is shown.
            secondItemTopView.setVisibility(View.INVISIBLE);
            secondItemBottomView.setVisibility(View.INVISIBLE);
        } else {
            floatTipHolder.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
            singleProgressCard.setVisibility(View.VISIBLE);
            secondItemTopView.setVisibility(View.VISIBLE);
            secondItemBottomView.setVisibility(View.VISIBLE);

            BookProgress one = (BookProgress) bookProgressList.get(0);
            BookProgress tow = (BookProgress) bookProgressList.get(1);

            firstProgress.setProgress(one.readCount * 100 / one.chapterCount);
            firstProgress.setCircleText(String.valueOf(one.readCount));
            firstItemTitle.setText(one.bookName);
            firstItemDone.setText(String.valueOf(one.readCount));
            firstItemTotal.setText(String.valueOf(one.chapterCount));
            secondProgress.setProgress(tow.readCount * 100 / tow.chapterCount);
            secondProgress.setCircleText(String.valueOf(tow.readCount));
            secondItemTitle.setText(tow.bookName);
            secondItemDone.setText(String.valueOf(tow.readCount));
            secondItemTotal.setText(String.valueOf(tow.chapterCount));
        }


        // Setting DAY_OF_WEEK moves within the current week. The seven dates run Sunday to
        // Saturday, matching the order of the weekday slots.
        Calendar cal = Calendar.getInstance();
        ArrayList<DateKey> list2 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + i);
            // Calendar.MONTH is zero-based, so adding 1 stores January as 1.
            list2.add(new DateKey(
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH)));
        }
        // today is compared field by field with each date of the week to detect days that lie
        // after it.
        final DateKey today = AppUtils.today();

        //对本周七天进行循环
        for (int i = 0; i <= list2.size() - 1; i++) {
            //对判断是否应该有圈圈递进图的遍历逻辑
            int count = 0;
            DateKey dateKey = (DateKey) list2.get(i);
            // Each day is looked up by year, month and day; when no record exists, count stays at
            // 0.
            BatchState db = (BatchState) dbHelper.target;
            DailyRecord record = db.findByDate(
                    dateKey.year, dateKey.month, dateKey.day);

            if (record != null) {
                // count is the sum of five activity fields in the day's record.
                count =
                        record.morningDone +
                                record.nightDone +
                                record.devotionDone +
                                record.readDone +
                                record.quizDone;
            }
            // A date counts as future only when it shares today's year and month and has a later
            // day. Future days get the add icon, and their ring is left untouched.
            if (dateKey.year == today.year &&
                    dateKey.month == today.month &&
                    dateKey.day > today.day) {
                itemIcons[i].setImageResource(R.drawable.planuse_add);
            } else {
                // A past or current day with nothing done shows the add icon and hides its ring.
                // Otherwise the ring shows count * 20 percent, so a count of 3 draws 60.
                if (count == 0) {
                    itemIcons[i].setImageResource(R.drawable.planuse_add);
                    itemProgresses[i].setVisibility(View.INVISIBLE);
                } else {
                    itemIcons[i].setImageResource(R.drawable.group_use_choice);
                    itemProgresses[i].setVisibility(View.VISIBLE);
                    itemProgresses[i].setProgress(count * 20);
                }
            }
        }

        //祈祷统计
        Context context = requireContext();

        // The prayer total is the sum of four sources. The free count is read from preferences
        // with a default of 0, so a missing entry adds nothing.
        int localCount = ConfFileNames.getLocalPrayerCount(context);
        int userCount = ConfFileNames.getUserPrayerCount(context);
        int freeCount = ((Integer) PrefUtil.getValue(context, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_FREE_PRAYER_COUNT", 0)).intValue();
        int serverCount = ConfFileNames.getServerPrayerCount(context);
        int total = localCount + userCount + freeCount + serverCount;
        prayerCountText.setText(String.format(Locale.getDefault(), "%d", total));

        // The plural label is used only when total exceeds 1; both 0 and 1 use the singular
        // string.
        dayLabel.setText(getString(total > 1 ? R.string.day_text_plural : R.string.day_text_singular));

        // The ad container is hidden for premium users and shown otherwise, and this is
        // re-evaluated on every resume.
        if (AdUtil.isPremium(getContext())) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
        }

        // The permission tip shows only when all three conditions hold: API 29 or later, the
        // remote config flag turned on, and overlay permission still not granted.
        if (Build.VERSION.SDK_INT < 29) {
            floatPermissionTip.setVisibility(View.GONE);
        } else if (!PrefRemoteConfig.getApplyFloatWindowPermission(getContext())) {
            floatPermissionTip.setVisibility(View.GONE);
        } else {
            if (OverlayPermission.hasOverlayPermission(getContext())) {
                floatPermissionTip.setVisibility(View.GONE);
            } else {
                floatPermissionTip.setVisibility(View.VISIBLE);

                // localeIndicator is hidden once the stored day key equals today's key, which
                // onClick writes when a permission button is tapped. Before any tap, and on any
                // later day, it stays visible.
                localeIndicator.setVisibility(Objects.equals((String) PrefUtil.getValue(
                                                    getContext(),
                                                    "r_t_r_d",
                                                    "k_l_m_o_c_d",
                                                    ""),
                                                AppUtils.getTodayKey())
                        ? View.GONE
                        : View.VISIBLE);

                com.facebook.appevents.m_2.a(getContext(), "ME_A_O_S", null);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // dbHelper must exist before onResume runs; in the fragment lifecycle onResume follows
        // onViewCreated.
        dbHelper = new ActionDispatcher(requireContext());

        ((LinearLayout) view.findViewById(R.id.ll_note)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_bookmark)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_progress)).setOnClickListener(this);
        // Every view that onResume touches is looked up here. If the layout lacks one of these
        // ids, findViewById returns null and onResume fails when it uses that field.
        floatTipHolder = view.findViewById(R.id.floatTipHolder);
        progressLayout = view.findViewById(R.id.progress_layout);
        progressLayout.setOnClickListener(this);
        // setClipToOutline clips the view's drawing to its background outline, so a rounded
        // background also rounds the child content.
        progressLayout.setClipToOutline(true);
        view.findViewById(R.id.tv_zong_jie_progress).setOnClickListener(this);
        emptyStateLayout = view.findViewById(R.id.progress_no_dot_layout);
        emptyStateLayout.setOnClickListener(this);
        emptyStateLayout.setClipToOutline(true);
        view.findViewById(R.id.tv_new_all).setOnClickListener(this);

        singleProgressCard = view.findViewById(R.id.linear_first);
        firstItemTitle = view.findViewById(R.id.tv_first_title);
        firstItemDone = view.findViewById(R.id.tv_done_first);
        firstItemTotal = view.findViewById(R.id.tv_total_first);
        firstProgress = view.findViewById(R.id.first_progress_Text);

        secondItemTopView = view.findViewById(R.id.tv_break);
        secondItemBottomView = view.findViewById(R.id.linear_tow);
        secondItemTitle = view.findViewById(R.id.tv_title_tow);
        secondItemDone = view.findViewById(R.id.tv_done_tow);
        secondItemTotal = view.findViewById(R.id.tv_total_tow);
        secondProgress = view.findViewById(R.id.tow_progress_Text);


        prayerCountText = view.findViewById(R.id.tv_prayer_count);
        ((LinearLayout) view.findViewById(R.id.my_prayer_ask_for_prayer)).setOnClickListener(this);
        // French uses the alternate icon id for localeIndicator. The same language test at the end
        // of this method decides which of the two icons gets VISIBLE.
        localeIndicator = view.findViewById(
                AppConfig.language == Language.FR ?
                        R.id.ic_free_trial_new :
                        R.id.ic_free_trial);
        floatPermissionButtonAlt = view.findViewById(R.id.float_permission_button_alt);
        floatPermissionButtonAlt.setOnClickListener(this);
        floatPermissionButtonAlt.setClipToOutline(true);
        dayLabel = view.findViewById(R.id.tv_day_label);
        ((LinearLayout) view.findViewById(R.id.ll_settings)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_feedback)).setOnClickListener(this);

        myPrayersLayout = view.findViewById(R.id.ll_my_prayer);
        myPrayersLayout.setOnClickListener(this);
        myPrayersLayout.setClipToOutline(true);

        ((LinearLayout) view.findViewById(R.id.ll_highlight)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_favorite)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_share)).setOnClickListener(this);
        minutesText = view.findViewById(R.id.tv_study_minutes);
        hoursText = view.findViewById(R.id.tv_study_hour);
        studyTimeLayout = view.findViewById(R.id.ll_study_time);
        studyTimeLayout.setOnClickListener(this);
        studyTimeLayout.setClipToOutline(true);
        ((android.widget.TextView) view.findViewById(R.id.tv_star_label))
            .setText(String.format(
                    getResources().getString(R.string.star_icon_label),
                    getResources().getString(R.string.app_name)));
        collectionLayout = view.findViewById(R.id.tv_collection);
        collectionLayout.setOnClickListener(this);
        collectionLayout.setClipToOutline(true);
        adLayout = view.findViewById(R.id.ll_ad);
        vipLayout = view.findViewById(R.id.ll_vip);
        vipLayout.setOnClickListener(this);
        vipLayout.setClipToOutline(true);

        LinearLayout studyRecordLayout = view.findViewById(R.id.ll_study_record);
        LinearLayout topLayout = view.findViewById(R.id.ll_top);
        floatPermissionTip = view.findViewById(R.id.float_permission_cons);
        floatPermissionButton = view.findViewById(R.id.float_permission_button);
        floatPermissionButton.setOnClickListener(this);
        floatPermissionButton.setClipToOutline(true);

        View vip_bg = view.findViewById(R.id.vip_bg);
        vip_bg.setClipToOutline(true);

        view.findViewById(R.id.ll_progress_bg).setClipToOutline(true);

        view.findViewById(R.id.tv_week_prayer).setClipToOutline(true);
        view.findViewById(R.id.ll_ad).setClipToOutline(true);

        //获取祈祷界面布局
        //将本周各个部分都绑定id点击事件
        view.findViewById(R.id.tv_week_prayer).setOnClickListener(this);
        view.findViewById(R.id.tv_week_prayer).setClipToOutline(true);
        view.findViewById(R.id.tv_day_prayer).setOnClickListener(this);
        view.findViewById(R.id.tv_day_prayer).setClipToOutline(true);


        view.findViewById(R.id.tv_news_all).setOnClickListener(this);
        view.findViewById(R.id.tv_news_all).setClipToOutline(true);

        //对本周的指引布局引用初始化赋值，包含具体星期值和对应的点的初始化赋值
        int[] weekIds = {
                R.id.weekday_sun, R.id.weekday_mon, R.id.weekday_tue, R.id.weekday_wed,
                R.id.weekday_thu, R.id.weekday_fri, R.id.weekday_sat
        };
        // Both arrays run Sunday first, matching the order of the dates built in onResume. Index i
        // therefore refers to the same weekday in itemViews, itemIcons and itemProgresses.
        int[] weekTextIds = {
                R.string.sunday_prayer, R.string.monday_prayer, R.string.tuesday_prayer,
                R.string.wednesday_prayer, R.string.thursday_prayer, R.string.friday_prayer,
                R.string.saturday_prayer
        };
        // Each weekday slot is an included layout, so its label, icon and ring are found inside it
        // through shared ids.
        for (int i = 0; i <= itemViews.length - 1; i++) {
            itemViews[i] = view.findViewById(weekIds[i]);

            TextView textView = itemViews[i].findViewById(R.id.weekday_text);
            textView.setText(weekTextIds[i]);

            ImageView icon = itemViews[i].findViewById(R.id.weekday_icon);
            itemIcons[i] = icon;

            CircleProgress progress = itemViews[i].findViewById(R.id.weekday_progress);
            itemProgresses[i] = progress;
        }
        titleText = view.findViewById(R.id.tv_one_title);
        subtitleText = view.findViewById(R.id.tv_one_subtitle);
        goalText = view.findViewById(R.id.tv_one_reading);
        goalValueText = view.findViewById(R.id.tv_reading_num);
        titleText.setText(R.string.one_day_reading);
        subtitleText.setText(R.string.one_day_prayer_one);
        // Fixed values are formatted into the goal texts: 1 and 1 for the chapter count string,
        // and 1000 for the reading string.
        goalText.setText(String.format(getResources().getString(R.string.chapter_count), 1, 1));
        goalValueText.setText(String.format(getResources().getString(R.string.one_day_reading_1), 1000));
        //多语言适配
        if (AppConfig.language == Language.FR) {
            // Each icon id is paired with a visibility. French swaps which of the two icons gets
            // VISIBLE, matching the localeIndicator choice above.
            K1.t(view, R.id.ic_free_trial, View.INVISIBLE, R.id.ic_free_trial_new, View.VISIBLE);
        } else {
            K1.t(view, R.id.ic_free_trial, View.VISIBLE, R.id.ic_free_trial_new, View.INVISIBLE);
        }
    }
}
