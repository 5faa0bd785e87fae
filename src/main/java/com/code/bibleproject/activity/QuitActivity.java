/*
 * Shows an exit screen that either asks the user to turn on notifications or suggests one app
 * activity, then acts on the button the user taps. onCreate sets notifyType first. The
 * notification prompt wins when notifications are off or not yet marked applied, and the
 * remote-config interval has passed since it was last shown. Otherwise a random type is drawn from
 * those not yet done today. The chosen type selects the layout and fills in its icons and texts,
 * and onClick later switches on the same field to decide which screen to open.
 */
package com.code.bibleproject.activity;

import app.dispatch.ActionDispatcher;

import app.ui.AppUtils;
import statusbar.StatusBarUtils;

import app.analytics.AnalyticsHolder;
import app.callbacks.PageList;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.m_2;

import app.storage2.PrefUtil;

import settings.NotifyType;

import prompt.NotificationPromptState;

import startup.AppsFlyerInitCallback;

import app.date.DateKey;
import daily.DailyRecord;

import app.tasks.BatchState;

import java.util.Random;

public class QuitActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_FLAGS = 0;
    public LinearLayout actionButton;
    public View cardView;
    public ImageView chatIcon;
    public View chatPanel;
    public TextView chatTitle;
    public View defaultPanel;
    public ImageView defaultIcon;
    public TextView defaultTitle;
    public LinearLayout exitButton;
    public View footerView;
    public ImageView mainIcon;
    public TextView mainText;
    /**
     * Assigned only in onCreate, before the layout is set, and never changed afterwards; onClick
     * switches on it, so it must be non-null by the time a click arrives.
     */
    public NotifyType notifyType;
    /**
     * Created in onCreate; the APPLY_NOTIFY branch of onClick calls requestPermission on it, so
     * click handling depends on onCreate having run.
     */
    public NotificationPromptState notificationPrompt;

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 as the enter animation gives the screen behind no animation while this one
        // zooms out; this runs on every finish call in this class.
        overridePendingTransition(0, R.anim.ads_zoom_exit);
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnExit) {
            m_2.a(this, "Q_P_C_E", null);
            // Sends the whole task to the background instead of returning to the previous screen,
            // then closes this screen so it is not shown again when the app comes back.
            moveTaskToBack(true);
            finish();
        } else if (id == R.id.actionButton) {
            // Today's date goes to the prayer and devotion screens, and the prayer screen also
            // gets the before-evening flag.
            DateKey dateKey = AppUtils.today();
            boolean isBeforeEvening = AppUtils.isBeforeEvening();
            NotifyType notifyType = this.notifyType;
            switch (notifyType) {
                case MORNING_NIGHT_PRAYER:
                    MorningAndNightPrayerActivity.start2(this, dateKey.year, dateKey.month, dateKey.day, isBeforeEvening, "Value_Enter_From_Quit");
                    finish();
                    return;
                case READ:
                    MainActivity.startAtPosition(1, this);
                    m_2.a(this, "ET_RD_F_QT", null);
                    finish();
                    return;
                case QUIZ:
                    QuizActivity.start3(this, ModelQuiz.getCurQuizLevel().level_id, "Value_Enter_From_Quit");
                    finish();
                    return;
                case DAILY_DEVOTION:
                    DailyDevotionActivity.openForDate(this, dateKey, "Value_Enter_From_Quit");
                    finish();
                    return;
                case APPLY_NOTIFY:
                    // If notifications are already enabled but that has not yet been recorded, it
                    // is recorded once and the app leaves; otherwise the prompt requests the
                    // permission and this screen stays open.
                    if (AppUtils.areNotificationsEnabled(this) && !AnalyticsHolder.isNotifyApplied(this)) {
                        AnalyticsHolder.setNotifyApplied(this, true);
                        moveTaskToBack(true);
                        finish();
                        return;
                    }
                    this.notificationPrompt.requestPermission();
                    return;
                case CHAT:
                    ChatActivity.start(this, "Value_Enter_From_Quit");
                    finish();
                    return;
                // The six types onCreate can choose are each handled above, so this branch is not
                // reached from this class.
                default:
                    return;
            }
        } else if (id == R.id.keepDoingButton) {
            m_2.a(this, "Q_P_C_C", null);
            // Uses the normal back handling to close this screen, returning to where the user came
            // from.
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Offer the notification prompt at most once per configured interval
        if (!AppUtils.areNotificationsEnabled(this) || (AppUtils.areNotificationsEnabled(this) && !AnalyticsHolder.isNotifyApplied(this))) {
            // Reached when notifications are off or not yet marked applied, since the outer test
            // reduces to !enabled || !applied. The stored time defaults to 0, so the first check
            // passes for any realistic interval; the interval is in seconds, so 86400 becomes
            // 86,400,000 ms.
            if (System.currentTimeMillis() - ((Long) PrefUtil.getValue(this, "r_n_s_f", "k_q_p_l_a_n_p_t", 0L)).longValue() >= PrefRemoteConfig.getQuitPopApplyNotifyIntervalSeconds(this) * 1000L) {
                this.notifyType = NotifyType.APPLY_NOTIFY;
                // The timestamp is written only when the prompt is actually chosen, which restarts
                // the interval.
                PrefUtil.saveValue(this, "r_n_s_f", "k_q_p_l_a_n_p_t", System.currentTimeMillis(), 0L);
                m_2.a(this, "A_N_Q_P_SH", null);
            }
        }
        // Otherwise suggest a random activity not yet done today
        if (this.notifyType == null) {
            // CHAT is never removed below, so the list always keeps at least one entry and nextInt
            // never receives 0.
            PageList types = new PageList();
            types.add(NotifyType.CHAT);
            types.add(NotifyType.MORNING_NIGHT_PRAYER);
            types.add(NotifyType.DAILY_DEVOTION);
            types.add(NotifyType.QUIZ);
            types.add(NotifyType.READ);
            ActionDispatcher dispatcher = new ActionDispatcher(this);
            DateKey dateKey = AppUtils.today();
            // A null record means nothing is stored for today, so all five types stay eligible.
            DailyRecord record = ((BatchState) dispatcher.target).getRecord(dateKey.year, dateKey.month, dateKey.day);
            if (record != null) {
                boolean isBeforeEvening = AppUtils.isBeforeEvening();
                boolean morningDone = record.morningDone == 1;
                boolean nightDone = record.nightDone == 1;
                boolean devotionDone = record.devotionDone == 1;
                boolean quizDone = record.quizDone == 1;
                boolean readDone = record.readDone == 1;
                // The prayer entry is dropped only for the half of the day already done. For
                // example, if morning is done and it is now evening, it is kept unless night is
                // also done.
                if ((morningDone && isBeforeEvening) || (nightDone && !isBeforeEvening)) {
                    types.remove(NotifyType.MORNING_NIGHT_PRAYER);
                }
                if (devotionDone) {
                    types.remove(NotifyType.DAILY_DEVOTION);
                }
                if (quizDone) {
                    types.remove(NotifyType.QUIZ);
                }
                if (readDone) {
                    types.remove(NotifyType.READ);
                }
            }
            // Uniform pick among the remaining types; with devotion and quiz done, CHAT, prayer
            // and READ each have a one-in-three chance.
            this.notifyType = (NotifyType) types.get(new Random().nextInt(types.size()));
        }
        // Both layouts must define btnExit, actionButton, keepDoingButton, cardView and
        // footerView, because those views are used below regardless of type.
        setContentView(this.notifyType == NotifyType.APPLY_NOTIFY ? R.layout.activity_quit_apply : R.layout.activity_quit_type);
        m_2.a(this, "Q_P_S", null);
        this.notificationPrompt = new NotificationPromptState(this, new AppsFlyerInitCallback(this, 7));
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.quit_theme), false);
        this.exitButton = (LinearLayout) findViewById(R.id.btnExit);
        this.actionButton = (LinearLayout) findViewById(R.id.actionButton);
        this.cardView = findViewById(R.id.cardView);
        LinearLayout layout = (LinearLayout) findViewById(R.id.quitContentLayout);
        this.footerView = findViewById(R.id.footerView);
        this.chatPanel = findViewById(R.id.chatPanel);
        this.defaultPanel = findViewById(R.id.defaultPanel);
        this.defaultIcon = (ImageView) findViewById(R.id.defaultIcon);
        this.defaultTitle = (TextView) findViewById(R.id.defaultTitle);
        this.mainIcon = (ImageView) findViewById(R.id.mainIcon);
        this.mainText = (TextView) findViewById(R.id.mainText);
        this.chatIcon = (ImageView) findViewById(R.id.chatIcon);
        this.chatTitle = (TextView) findViewById(R.id.chatTitle);
        this.exitButton.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.actionButton.setClipToOutline(true);
        findViewById(R.id.keepDoingButton).setOnClickListener(this);
        this.cardView.setClipToOutline(true);
        // Nothing below is filled in for the notification prompt; the suggestion layout gets an
        // icon and a title for the chosen type.
        if (this.notifyType != NotifyType.APPLY_NOTIFY) {
            int iconRes;
            // MORNING_NIGHT_PRAYER falls through to default in both switches.
            switch (this.notifyType) {
                case QUIZ:
                    iconRes = R.drawable.ic_quit_quiz;
                    break;
                case READ:
                    iconRes = R.drawable.ic_quit_read;
                    break;
                case DAILY_DEVOTION:
                    iconRes = R.drawable.ic_quit_daily_devotion;
                    break;
                case CHAT:
                    iconRes = R.drawable.ic_quit_chat;
                    break;
                default:
                    iconRes = R.drawable.ic_quit_morning_and_night_prayer;
                    break;
            }
            int titleRes;
            switch (this.notifyType) {
                case QUIZ:
                    titleRes = R.string.user_level;
                    break;
                case READ:
                    titleRes = R.string.quit_type_title_read;
                    break;
                case DAILY_DEVOTION:
                    titleRes = R.string.quit_type_title_daily_devotion;
                    break;
                case CHAT:
                    titleRes = R.string.quit_type_title_chat;
                    break;
                default:
                    titleRes = R.string.quit_type_title_morning_night_prayer;
                    break;
            }
            // CHAT uses its own panel and hides the default one, and every other type does the
            // reverse; 0 is View.VISIBLE and 8 is View.GONE.
            if (this.notifyType == NotifyType.CHAT) {
                this.chatPanel.setVisibility(0);
                this.defaultPanel.setVisibility(8);
                this.chatIcon.setImageResource(iconRes);
                this.chatTitle.setText(titleRes);
            } else {
                this.chatPanel.setVisibility(8);
                this.defaultPanel.setVisibility(0);
                this.defaultIcon.setImageResource(iconRes);
                this.defaultTitle.setText(titleRes);
            }
            // Chained checks with CHAT as the final fallback; APPLY_NOTIFY cannot reach this line.
            this.mainIcon.setImageResource(this.notifyType == NotifyType.MORNING_NIGHT_PRAYER ? R.drawable.ic_action_morning_and_night_prayer : this.notifyType == NotifyType.READ ? R.drawable.ic_action_bible : this.notifyType == NotifyType.QUIZ ? R.drawable.ic_action_quiz : this.notifyType == NotifyType.DAILY_DEVOTION ? R.drawable.ic_action_daily : R.drawable.ic_action_chat);
            this.mainText.setText(this.notifyType == NotifyType.MORNING_NIGHT_PRAYER ? R.string.quit_type_prayer : this.notifyType == NotifyType.READ ? R.string.quit_type_read : this.notifyType == NotifyType.QUIZ ? R.string.quit_type_quiz : this.notifyType == NotifyType.DAILY_DEVOTION ? R.string.quit_type_devotion : R.string.quit_type_chat);
        }
        AppUtils.playBounce(this.footerView);
        AppUtils.fadeIn(getWindow().getDecorView());
    }
}
