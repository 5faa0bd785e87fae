/*
 * Builds and drives the daily checklist popup for five tasks: morning prayer, night prayer,
 * devotion, quiz and reading. The constructor sizes the per-item view arrays and calls bindViews.
 * bindViews loads today's record through the dispatcher, derives the done flags and count, sets
 * the progress bar, wires each item to a DailyCommPopClickAction and starts the banner image load.
 * show makes the root visible with animation, while dismiss hides it and runs the onDismiss
 * callback; the click actions call dismiss after launching a screen. The item at highlightIndex is
 * drawn unplayed so its check animation can run later.
 */
package app.daily.popup;

import app.dispatch.ActionDispatcher;

import app.ui.AppUtils;

import statusbar.StatusBarUtils;
import app.callbacks.ClickHandler;
import app.callbacks.QuizCountdownTimer;

import app.bridge.TaggedHolder;

import anim.AnimationCallback;
import app.date.DateKey;
import app.tasks.BatchState;
import app.executor.TaskExecutor;
import daily.DailyRecord;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.z_2;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.customView.RadiusImageView;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DailyCommPopHolder {
    public Activity activity;
    public ActionDispatcher dataHelper;
    /**
     * Today's date, captured in bindViews; the morning and night click branches use it instead of
     * reading the date again.
     */
    public DateKey date;

    /**
     * Number of true done flags, 0 to 5, summed in bindViews.
     */
    public int doneCount;
    public boolean morningDone;
    public boolean nightDone;
    public boolean readingDone;
    public boolean quizDone;
    public boolean devotionDone;
    /**
     * shown is set by show and cleared by dismiss; dismissed is only ever set to true, in dismiss.
     */
    public boolean shown;
    public boolean dismissed;

    public RadiusImageView bannerImage;
    public View contentView;
    public View rootView;
    public View imageContainer;
    public View headerView;
    public ProgressBar progressBar;


    /**
     * All five arrays share the itemIds order: 0 morning, 1 night, 2 devotion, 3 quiz, 4 reading.
     * The same index is the action passed to each DailyCommPopClickAction.
     */
    public int[] itemIds;
    public View[] itemViews;
    public TextView[] titleViews;
    public Button[] actionButtons;
    public LottieAnimationView[] checkAnimations;

    /**
     * -1 means no freshly completed item; any other value must be 0 to 4, because it indexes
     * checkAnimations and lowers the starting progress.
     */
    public int highlightIndex;

    /**
     * Optional callback run at the end of dismiss; when null, dismiss only hides the popup.
     */
    public TaggedHolder onDismiss;

    public DailyCommPopHolder(View view, int highlightIndex) {
        this.itemIds = new int[]{com.code.bibleproject.R.id.item_morning, com.code.bibleproject.R.id.item_night, com.code.bibleproject.R.id.item_devotion, com.code.bibleproject.R.id.item_quiz, com.code.bibleproject.R.id.item_reading};
        this.itemViews = new View[5];
        this.titleViews = new TextView[5];
        this.actionButtons = new Button[5];
        this.checkAnimations = new LottieAnimationView[5];
        this.rootView = view;
        this.highlightIndex = highlightIndex;
        // The view's context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) view.getContext();
        // Runs last because it fills the arrays created above.
        bindViews();
    }

    public final void bindViews() {
        this.dataHelper = new ActionDispatcher(this.activity);
        this.date = AppUtils.today();
        BatchState dao = (BatchState) this.dataHelper.target;
        DateKey today = this.date;
        DailyRecord record = dao.getRecord(today.year, today.month, today.day);
        // With no record, all flags keep their default false, so doneCount is 0 and every item
        // shows its button.
        if (record != null) {
            this.morningDone = record.morningDone == 1;
            this.nightDone = record.nightDone == 1;
            this.devotionDone = record.devotionDone == 1;

            this.quizDone = record.quizDone == 1;
            this.readingDone = record.readDone == 1;

        }
        this.doneCount = (this.morningDone ? 1 : 0) + (this.nightDone ? 1 : 0) + (this.readingDone ? 1 : 0) + (this.quizDone ? 1 : 0) + (this.devotionDone ? 1 : 0);
        StatusBarUtils.fitStatusBar(this.rootView.findViewById(com.code.bibleproject.R.id.title_bar), this.activity);
        this.progressBar = (ProgressBar) this.rootView.findViewById(com.code.bibleproject.R.id.progress_bar);
        // Max 1000 at 200 per done item means five items fill the bar; for example, three done
        // plus a highlight give (3 - 1) * 200 = 400.
        this.progressBar.setMax(1000);
        // the just-completed item is animated in later, so it is not counted yet
        this.progressBar.setProgress((this.highlightIndex != -1 ? this.doneCount - 1 : this.doneCount) * 200);
        this.rootView.findViewById(com.code.bibleproject.R.id.item_morning).findViewById(com.code.bibleproject.R.id.iv_image).setClipToOutline(true);
        this.rootView.findViewById(com.code.bibleproject.R.id.item_night).findViewById(com.code.bibleproject.R.id.iv_image).setClipToOutline(true);
        this.rootView.findViewById(com.code.bibleproject.R.id.item_devotion).findViewById(com.code.bibleproject.R.id.iv_image).setClipToOutline(true);
        this.rootView.findViewById(com.code.bibleproject.R.id.item_quiz).findViewById(com.code.bibleproject.R.id.iv_image).setClipToOutline(true);
        this.rootView.findViewById(com.code.bibleproject.R.id.item_reading).findViewById(com.code.bibleproject.R.id.iv_image).setClipToOutline(true);
        this.rootView.findViewById(com.code.bibleproject.R.id.btn_close).setOnClickListener(new ClickHandler(this, 13));
        this.bannerImage = (RadiusImageView) this.rootView.findViewById(com.code.bibleproject.R.id.iv_banner);
        this.contentView = this.rootView.findViewById(com.code.bibleproject.R.id.container);
        this.headerView = this.rootView.findViewById(com.code.bibleproject.R.id.title_bar);
        this.imageContainer = this.rootView.findViewById(com.code.bibleproject.R.id.img_container);
        // Views are looked up in itemIds order, so each slot's title, button and check animation
        // come from the matching item layout.
        for (int i = 0; i < this.itemIds.length; i++) {
            View itemView = this.rootView.findViewById(this.itemIds[i]);
            this.itemViews[i] = itemView;
            this.titleViews[i] = (TextView) itemView.findViewById(com.code.bibleproject.R.id.tv_title);
            this.actionButtons[i] = (Button) this.itemViews[i].findViewById(com.code.bibleproject.R.id.btn_action);
            this.checkAnimations[i] = (LottieAnimationView) this.itemViews[i].findViewById(com.code.bibleproject.R.id.lottie_completed);
        }
        setupItem(0, this.activity.getString(com.code.bibleproject.R.string.card_morning_prayer_label), new DailyCommPopClickAction(this, 0), this.morningDone);
        setupItem(1, this.activity.getString(com.code.bibleproject.R.string.night_prayer_label), new DailyCommPopClickAction(this, 1), this.nightDone);
        setupItem(2, this.activity.getString(com.code.bibleproject.R.string.devotion_card_title), new DailyCommPopClickAction(this, 2), this.devotionDone);
        // The quiz and reading titles get a done-out-of-one count filled into their format
        // strings, such as 0 and 1 when not yet done; setupItem then styles the bracketed part.
        setupItem(3, String.format(Locale.getDefault(), this.activity.getString(com.code.bibleproject.R.string.quiz_level_progress), Integer.valueOf(this.quizDone ? 1 : 0), 1), new DailyCommPopClickAction(this, 3), this.quizDone);
        setupItem(4, String.format(Locale.getDefault(), this.activity.getString(com.code.bibleproject.R.string.date_items_progress), Integer.valueOf(this.readingDone ? 1 : 0), 1), new DailyCommPopClickAction(this, 4), this.readingDone);
        // Only the highlighted item's check animation gets this listener, built with the day's
        // count from the dispatcher.
        if (this.highlightIndex != -1) {
            this.checkAnimations[this.highlightIndex].addAnimatorListener(new AnimationCallback(this.dataHelper.countForDay(AppUtils.today()), 1, this));
        }
        // The countdown starts only in the same before-evening window in which the night item
        // shows its countdown toast.
        if (AppUtils.isBeforeEvening()) {
            new QuizCountdownTimer(this, AppUtils.millisUntilNextReminder(), 2).start();
        }
        this.contentView.post(new com.applovin.impl.communicator.a_2(this, 25));
        DateKey today2 = AppUtils.today();
        boolean isMorning = AppUtils.isBeforeEvening();
        // With no configured prayer item or image info, the URL and version keep these defaults
        // and today's date is passed instead, with the launcher drawable as the image resource.
        String imgUrl = "";
        ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(today2, isMorning);
        int imgConfVersion = 0;
        if (confPrayerItem != null) {
            ImgInfo confPrayerItem_ImgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
            if (confPrayerItem_ImgInfo != null) {
                imgUrl = confPrayerItem_ImgInfo.getImgUrl();
                imgConfVersion = confPrayerItem_ImgInfo.getImgConfVersion();
            }
        }
        MNPrayerHelper.loadMNPrayerImg(this.activity.getApplicationContext(), imgUrl, this.bannerImage, com.code.bibleproject.R.drawable.app_launcher_foreground, imgConfVersion, isMorning, confPrayerItem != null ? confPrayerItem.year : today2.year, confPrayerItem != null ? confPrayerItem.month : today2.month, confPrayerItem != null ? confPrayerItem.day : today2.day);
    }

    public final void setupItem(int position, String title, View.OnClickListener listener, boolean completed) {

        // Positions 3 and 4 are the quiz and reading items, whose titles carry a count in
        // parentheses.
        if (position == 3 || position == 4) {
            // colour and shrink the "(x/y)" progress part of the title
            TextView textView = this.titleViews[position];
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.activity.getResources().getColor(com.code.bibleproject.R.color.colorChapterChecked));
            textView.setText(title);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(textView.getText().toString());
            String charSequence = spannableString.toString();
            // Relies on the title containing "(" before ")"; the span covers both brackets, hence
            // closeIndex + 1 as the exclusive end.
            int openIndex = charSequence.indexOf("(");
            int closeIndex = charSequence.indexOf(")");
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.90f);
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 17 is SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(foregroundColorSpan, openIndex, closeIndex + 1, 33);
            spannableString.setSpan(relativeSizeSpan, openIndex, closeIndex + 1, 17);
            textView.setText(spannableString);
        } else {
            this.titleViews[position].setText(title);
        }
        this.actionButtons[position].setOnClickListener(listener);
        // Visibility 4 is INVISIBLE and 0 is VISIBLE, so a done item swaps its button for the
        // check while keeping its layout space.
        if (completed) {
            this.actionButtons[position].setVisibility(4);
            this.checkAnimations[position].setVisibility(0);
            // The highlighted item starts at frame 0 so its check can play; other done items show
            // the finished frame, 1.0.
            if (position == this.highlightIndex) {
                this.checkAnimations[position].setProgress(0.0f);
            } else {
                this.checkAnimations[position].setProgress(1.0f);
            }
        } else {
            this.actionButtons[position].setVisibility(0);
            this.checkAnimations[position].setVisibility(4);
        }
    }

    public final void dismiss() {
        this.shown = false;
        this.dismissed = true;
        // 8 is GONE, so the popup takes no layout space after dismissal.
        this.rootView.setVisibility(8);
        TaggedHolder runnable = this.onDismiss;
        if (runnable != null) {
            runnable.invoke();
        }
    }

    public final void show() {
        this.shown = true;
        AppUtils.playBounceAnimation(this.contentView, 0.5f);
        AppUtils.fadeIn(this.rootView);
        this.rootView.setVisibility(0);
        // Schedules a task on the shared executor 600 ms after showing.
        TaskExecutor.instance.schedule(new z_2(this, 21), 600L, TimeUnit.MILLISECONDS);
    }

    /**
     * Leaves every field at its default and skips bindViews, so the views, arrays and date stay
     * null.
     */
    public DailyCommPopHolder() {}
}
