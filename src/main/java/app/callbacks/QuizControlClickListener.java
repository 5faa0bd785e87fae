/*
 * Click listener behind most QuizActivity controls; the mode fixed at construction chooses one
 * branch. Modes 0 to 20 each have a case, and any other value takes the default sound toggle.
 * Several branches first compare values from a_2 methods with the amount they then spend through
 * ModelProp, then refresh a counter view. Other branches hide or show panels, restart timers or
 * open VIPActivity. Branches that call b_2.x pass a key and three callbacks sharing one boolean
 * array, and some first call b_2.a with the same key. The two toggles save their setting in
 * preference file fn_qz.
 */
package app.callbacks;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.quiz.CtrQuizItemBtn;
import com.code.bibleproject.quiz.ModelProp;
import com.code.bibleproject.quiz.ModelQuiz;

import app.storage2.PrefUtil;
import sound.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;

public final class QuizControlClickListener implements View.OnClickListener {
    public final int mode;
    public final QuizActivity activity;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                com.facebook.appevents.m_2.a(activity, "RC_B_AD", null);
                // When b_2.l returns false, the question timer keeps running and only b_2.a and a
                // toast happen; b_2.x is not called.
                if (com.facebook.applinks.b_2.l(activity)) {
                    activity.cancelQuestionTimer();
                    // A one-element array gives the callbacks below one shared, mutable flag. A
                    // plain boolean could not do this, because each object would only receive a
                    // copy of its value.
                    boolean[] closedFlag = {false};
                    com.facebook.applinks.b_2.x(activity, "R_QZ_RC", new FlagSetterCallback(closedFlag, 3), new QuizCallback(activity, closedFlag, 1), new QuizButtonActionHandler(activity, 3));
                } else {
                    com.facebook.applinks.b_2.a(MainApplication.instance, "R_QZ_RC");
                    Toast.makeText(activity, 2131886158, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                // The 100 checked here matches the amount passed to ModelProp.useCoin, so a value
                // of 99 shows the toast and changes nothing.
                if (android.support.v4.media.session.a_2.l(activity) < 100) {
                    Toast.makeText(activity, 2131886159, Toast.LENGTH_SHORT).show();
                } else {
                    activity.cancelQuestionTimer();
                    // 8 is View.GONE, so the card also stops taking layout space while the
                    // question is rebound.
                    activity.questionCard.setVisibility(8);
                    activity.bindQuestion();
                    activity.startTimers(false);
                    ModelProp.useCoin(activity, 100);
                    activity.refreshLives();
                    com.facebook.appevents.m_2.a(activity, "RC_B_C", null);
                }
                break;
            }
            case 2: {
                // Same timer cancel and card hide as mode 1, but it ends on the result panel
                // instead of a new question.
                activity.cancelQuestionTimer();
                activity.questionCard.setVisibility(8);
                activity.showResultPanel();
                com.facebook.appevents.m_2.a(activity, "RC_N_T", null);
                break;
            }
            case 3: {
                Intent vipIntent = new Intent(activity, VIPActivity.class);
                // Modes 3 to 5 differ only in this Key_Enter_From value.
                vipIntent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Pass_Pop");
                activity.startActivity(vipIntent);
                break;
            }
            case 4: {
                Intent vipIntent = new Intent(activity, VIPActivity.class);
                vipIntent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fail_Pop");
                activity.startActivity(vipIntent);
                break;
            }
            case 5: {
                Intent vipIntent = new Intent(activity, VIPActivity.class);
                vipIntent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Pause_Pop");
                activity.startActivity(vipIntent);
                break;
            }
            case 6: {
                ToastHelper.play(2131820558);
                // The level timer stays stopped while the prayer panel is up; mode 18 restarts
                // timers and hides the panel again.
                activity.cancelLevelTimer();
                activity.prayerPanel.setVisibility(View.VISIBLE);
                activity.bonusPanel.startAnimation(activity.panelSlideAnim);
                break;
            }
            case 7: {
                // In true/false mode this returns before any check or charge, and the timer is
                // left untouched.
                if (activity.isTrueFalseMode) {
                    Toast.makeText(activity, activity.getString(2131886805), Toast.LENGTH_SHORT).show();
                    return;
                }
                // a_2.k is tried first; the 100 charge applies only when it returns 0 or less. The
                // logged ut flag records which path paid. If neither applies, the tap returns
                // silently with no toast or sound.
                if (android.support.v4.media.session.a_2.k(activity) > 0) {
                    ModelProp.useAddTime(activity);
                    activity.refreshCoins();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ut", false);
                    com.facebook.appevents.m_2.a(activity, "U_T_Pr", bundle);
                } else if (android.support.v4.media.session.a_2.l(activity) >= 100) {
                    ModelProp.useCoin(activity, 100);
                    activity.refreshLives();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ut", true);
                    com.facebook.appevents.m_2.a(activity, "U_T_Pr", bundle);
                } else return;
                ToastHelper.play(2131820544);
                // Example: a duration of 30000 ms becomes 50000 ms before the timers restart with
                // true.
                activity.timerDurationMillis += 20000L;
                activity.startTimers(true);
                break;
            }
            case 8: {
                // Erase one wrong answer unless three are already erased
                QuizActivity quizActivity = this.activity;
                // Counts buttons already marked erased and stops at three. With flags true, false,
                // true, true the count reaches 3 and the tap only shows a toast.
                int wrongCount = 0;

                for (CtrQuizItemBtn btn : quizActivity.answerButtons) {
                    if (btn.erased) wrongCount++;
                    if (wrongCount >= 3)
                        break;
                }

                if (wrongCount >= 3) {
                    Toast.makeText(activity, activity.getString(2131886805), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The erased count runs before this check, so in true/false mode the tap gives the
                // same toast as when three buttons are erased.
                if (!activity.isTrueFalseMode) {
                    // Same payment order as mode 7, but a_2.m is checked first and the coin amount
                    // is 120. The ue flag logs whether the useCoin path was taken.
                    if (android.support.v4.media.session.a_2.m(activity) > 0) {
                        ModelProp.useEraser(activity);
                        activity.refreshHints();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ue", false);
                        com.facebook.appevents.m_2.a(activity, "U_e_Pr", bundle);
                    } else if (android.support.v4.media.session.a_2.l(activity) >= 120) {
                        ModelProp.useCoin(activity, 120);
                        activity.refreshLives();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ue", true);
                        com.facebook.appevents.m_2.a(activity, "U_e_Pr", bundle);
                    } else return;

                    ArrayList<Integer> shuffledIndices = activity.answerIndexList;
                    // Shuffles the activity's own list in place, so its order stays changed for
                    // later taps and the erased button is picked at random.
                    Collections.shuffle(shuffledIndices);

                    for (Integer index : shuffledIndices) {
                        CtrQuizItemBtn btn = activity.answerButtons.get(index);
                        // Skips buttons flagged bingo or erased. The first remaining index in
                        // shuffled order is erased, and if none remains the loop ends without
                        // erasing.
                        if (!btn.bingo && !btn.erased) {
                            btn.erasureBtn();
                            ToastHelper.play(2131820568);
                            break;
                        }
                    }
                } else Toast.makeText(activity, activity.getString(2131886805), Toast.LENGTH_SHORT).show();
                break;
            }
            case 9: {
                com.facebook.appevents.m_2.a(activity, "Q_F_T_A_AD", null);
                // Unlike mode 0, b_2.a runs every time before b_2.x, and no b_2.l check is made.
                com.facebook.applinks.b_2.a(MainApplication.instance, "R_QZ_FC");
                boolean[] closedFlag = {false};
                com.facebook.applinks.b_2.x(activity, "R_QZ_FC", new FlagSetterCallback(closedFlag, 2), new QuizCallback(activity, closedFlag, 0), new QuizButtonActionHandler(activity, 2));
                break;
            }
            case 10: {
                com.facebook.appevents.m_2.a(activity, "A_C_B_AD", null);
                // Here b_2.l only decides whether the level timer is cancelled; b_2.a and b_2.x
                // run either way. Two QuizCallbacks share the flag instead of a
                // FlagSetterCallback.
                if (com.facebook.applinks.b_2.l(activity)) {
                    activity.cancelLevelTimer();
                }
                com.facebook.applinks.b_2.a(MainApplication.instance, "R_A_C");
                boolean[] closedFlag = {false};
                com.facebook.applinks.b_2.x(activity, "R_A_C", new QuizCallback(activity, closedFlag, 5), new QuizCallback(activity, closedFlag, 6), new QuizButtonActionHandler(activity, 6));
                break;
            }
            case 11: {
                // Modes 11, 12 and 19 all just go back.
                activity.onBackPressed();
                break;
            }
            case 12: {
                activity.onBackPressed();
                break;
            }
            case 13: {
                com.facebook.appevents.m_2.a(activity, "Q_F_T_AG", null);
                // The index and the item are reset to 0 for the current level_id before
                // bindQuestion is called.
                activity.questionIndex = 0;
                activity.confQuizItem = ModelQuiz.getConfQuizItem(activity.quizLevel.level_id, 0);
                // 4 is View.INVISIBLE: the overlay is hidden but keeps its layout space, unlike
                // the GONE used for the question card.
                activity.resultOverlay.setVisibility(4);
                activity.bindQuestion();
                activity.startTimers(false);
                break;
            }
            case 14: {
                com.facebook.appevents.m_2.a(activity, "Q_F_S_AD", null);
                com.facebook.applinks.b_2.a(MainApplication.instance, "R_QZ_SK");
                boolean[] closedFlag = {false};
                com.facebook.applinks.b_2.x(activity, "R_QZ_SK", new FlagSetterCallback(closedFlag, 4), new QuizCallback(activity, closedFlag, 4), new QuizButtonActionHandler(activity, 5));
                break;
            }
            case 15: {
                // Needs at least 200. useCoin(200) runs after completeLevel(true), so the level is
                // completed before the charge.
                if (android.support.v4.media.session.a_2.l(activity) < 200) {
                    Toast.makeText(activity, 2131886159, Toast.LENGTH_SHORT).show();
                } else {
                    ModelQuiz.checkPassLevel(activity, activity.quizLevel);
                    activity.resultOverlay.setVisibility(4);
                    activity.completeLevel(true);
                    ModelProp.useCoin(activity, 200);
                    com.facebook.appevents.m_2.a(activity, "Q_F_SK_C", null);
                }
                break;
            }
            case 16: {
                com.facebook.appevents.m_2.a(activity, "Q_P_N", null);
                activity.levelCompletePanel.setVisibility(4);
                activity.loadNextLevel();
                break;
            }
            case 17: {
                com.facebook.appevents.m_2.a(activity, "Q_P_V", null);
                com.facebook.applinks.b_2.a(MainApplication.instance, "R_QZ_PC");
                boolean[] closedFlag = {false};
                // Mode 17 passes two QuizCallbacks, with modes 2 and 3, sharing the flag, and
                // handler mode 4 as the last argument.
                com.facebook.applinks.b_2.x(activity, "R_QZ_PC", new QuizCallback(activity, closedFlag, 2), new QuizCallback(activity, closedFlag, 3), new QuizButtonActionHandler(activity, 4));
                break;
            }
            case 18: {
                // Restarts with startTimers(true), the same argument mode 7 uses after adding
                // time, and hides the panel opened by mode 6.
                activity.startTimers(true);
                activity.prayerPanel.setVisibility(4);
                break;
            }
            case 19: {
                activity.onBackPressed();
                break;
            }
            case 20: {
                // Check if music is presently on
                boolean isMusicOn = com.facebook.appevents.g_2.j(activity);
                // Save the toggled music setting
                PrefUtil.saveValue(activity, "fn_qz", "kn_qz_mu", !isMusicOn, Boolean.TRUE);
                // Swapping the music icon for this button
                activity.leftIcon.setImageResource(isMusicOn ? 2131231765 : 2131231766);
                // Check if music button preference is ON
                if (com.facebook.appevents.g_2.j(activity.getApplicationContext())) {
                    // Resume the background music if it was paused
                    MediaPlayer mp = ToastHelper.mediaPlayer;
                    // The player starts only when it exists and was paused earlier. mediaPaused is
                    // then cleared so a later toggle does not treat it as paused.
                    if (mp != null && ToastHelper.mediaPaused) {
                        mp.start();
                        ToastHelper.mediaPaused = false;
                    }
                    // Log that music was turned on
                    Bundle music = new Bundle();
                    // The logged mo value follows the preference read again after saving, not the
                    // isMusicOn value read before it.
                    music.putBoolean("mo", true);
                    com.facebook.appevents.m_2.a(activity, "M_BGM", music);
                } else {
                    // Stop the background music if music is OFF
                    ToastHelper.pauseMusic();
                    // Log that music was turned off
                    Bundle music = new Bundle();
                    music.putBoolean("mo", false);
                    com.facebook.appevents.m_2.a(activity, "M_BGM", music);
                }
                break;
            }
            default: {
                // Reached for every mode above 20 or below 0.
                boolean isSoundOn = com.facebook.appevents.g_2.k(activity);
                boolean isSoundOff = !isSoundOn;
                // Save the toggled sound setting
                PrefUtil.saveValue(activity, "fn_qz", "kn_qz_sd", isSoundOff, Boolean.TRUE);
                // Update the sound toggle icon
                activity.rightIcon.setImageResource(isSoundOn ? 2131231769 : 2131231770);
                // Apply the new sound setting to the player
                ToastHelper.effectsMuted = !com.facebook.appevents.g_2.k(activity.getApplicationContext());
                // Log the new sound setting
                Bundle sound = new Bundle();
                // isSoundOff is the new setting. It is saved and logged under the same mo key the
                // music toggle uses, but with event M_SOD.
                sound.putBoolean("mo", isSoundOff);
                com.facebook.appevents.m_2.a(activity, "M_SOD", sound);
                break;
            }
        }
    }

    public QuizControlClickListener(QuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
