/*
 * Drives the quiz level screen under Robolectric: answering, the pass and fail panels, the
 * true/false question opened from a notification, the time and eraser props, box-level jigsaw
 * rewards and the daily VIP prompt. Each test starts with empty preference files, a fresh
 * ModelQuiz.init and a_2.w(0, context). It then builds QuizActivity from an intent naming the
 * level and the entry point. The screen animates between questions while the choreographer is
 * paused, so tests poll with waitFor until the expected view state appears instead of asserting
 * straight away.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.CtrQuizItemBtn;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.storage2.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The quiz level screen: answering, coins, pass panel, the true/false question. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // level statuses come from the stored level, so read them again from this test's prefs
        PrefUtil.files.clear();
        // ModelQuiz.init has to run after the clear, or level statuses would come from whatever an
        // earlier test stored.
        ModelQuiz.init(context);
        android.support.v4.media.session.a_2.w(0, context);
        // animation frames advance the clock only as the test runs it, so the 25 s level
        // countdown does not run out while the screen is drawn
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    /** Runs the main looper (and its clock) in small steps until the condition holds. */
    static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // The deadline is wall-clock time. Each round sleeps 20 ms of real time and advances the
        // looper 50 ms of virtual time, so a 5000 ms timeout allows at most about 250 rounds,
        // roughly 12.5 virtual seconds of idling.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real sleep gives work off the main thread time to post back, and idleFor then
            // runs what is due on the main looper within the next 50 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Only a visible button counts, so a bingo button that is hidden (for example GONE on a
     * true/false question) is skipped. The method throws if no right answer is on screen.
     */
    static CtrQuizItemBtn rightButton(QuizActivity quiz) {
        for (CtrQuizItemBtn btn : quiz.answerButtons) {
            if (btn.bingo && btn.view.getVisibility() == View.VISIBLE) {
                return btn;
            }
        }
        throw new AssertionError("no right answer shown");
    }

    static void tap(CtrQuizItemBtn btn) {
        // The click goes to the quiz_bg_view child, not the button's root view, since that child
        // is where the test expects the tap to register.
        btn.view.findViewById(R.id.quiz_bg_view).performClick();
    }

    @Test
    public void answeringEveryQuestionOfTheLevelRightPassesItAndPaysTwoCoinsEach() throws Exception {
        Intent intent = new Intent(context, QuizActivity.class)
                .putExtra("Key_Quiz_Level_ID", 1)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();

        assertEquals("Level 1", quiz.levelTitleText.getText().toString());
        // For each question q of N, the progress text must read "q/N" and the loading overlay must
        // be gone before the title is compared with the zero-based entry getConfQuizItem(1, q -
        // 1).
        int questions = quiz.quizLevel.question_count;
        for (int q = 1; q <= questions; q++) {
            final int shown = q;
            waitFor(() -> quiz.questionProgressText.getText().toString().equals(shown + "/" + questions)
                    && quiz.loadingOverlay.getVisibility() != View.VISIBLE, 5000);
            assertEquals(ModelQuiz.getConfQuizItem(1, q - 1).quizTitle, quiz.questionTitleText.getText().toString());
            tap(rightButton(quiz));
        }
        waitFor(() -> quiz.levelCompletePanel.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.INVISIBLE, quiz.resultOverlay.getVisibility());

        // After N right answers, a_2.l must read 2·N, for example 20 for a ten-question level. The
        // stored kn_qz_lv must move from 1 to 2, and the next-level label must read "Level 2".
        assertEquals(2 * questions, android.support.v4.media.session.a_2.l(context));
        assertEquals(2, PrefUtil.getValue(context, "fn_qz", "kn_qz_lv", 1));
        assertEquals("Level 2", ((TextView) quiz.findViewById(R.id.NxtLvTextAD)).getText().toString());
    }

    // the true/false question answered in the quiz notification
    @Test
    public void trueFalseAnswerChosenInTheNotificationIsAppliedAndARightOnePaysTwoCoins() throws Exception {
        // "Jesus was born in Nazareth." is false (0)
        Intent intent = new Intent(context, QuizActivity.class)
                .putExtra("Key_TFQuiz_Index", 2)
                .putExtra("Key_TFQuiz_Index_ANSWER", 0)
                .putExtra("Key_Quiz_Level_ID", 1)
                .putExtra("Key_Enter_From", "Value_Enter_From_Notification");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();

        // The answer arrives in the Key_TFQuiz_Index_ANSWER extra, so no button is tapped.
        // Instead, a_2.l reaching 2 shows the answer was applied and scored right.
        assertTrue(quiz.isTrueFalseMode);
        assertEquals(ModelTFQuiz.getPopTFQuiz(2).title, quiz.questionTitleText.getText().toString());
        assertEquals(View.GONE, quiz.answerButtons.get(2).view.getVisibility());
        waitFor(() -> android.support.v4.media.session.a_2.l(context) == 2, 5000);
        // then the level's own questions follow
        waitFor(() -> !quiz.isTrueFalseMode && quiz.answerButtons.get(3).view.getVisibility() == View.VISIBLE, 5000);
    }

    // added time is refused on a true/false question, and nothing is paid for it
    @Test
    public void addedTimeIsRefusedOnATrueFalseQuestionAndCostsNothing() {
        // a_2.w(130, ...) is set before the build. The later checks then show that the refused
        // time prop leaves a_2.k at 2, a_2.l at 130 and timerDurationMillis at its starting limit.
        android.support.v4.media.session.a_2.w(130, context);
        Intent intent = new Intent(context, QuizActivity.class)
                .putExtra("Key_TFQuiz_Index", 2)
                .putExtra("Key_Quiz_Level_ID", 1)
                .putExtra("Key_Enter_From", "Value_Enter_From_Notification");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        assertTrue(quiz.isTrueFalseMode);
        long limit = quiz.timerDurationMillis;

        quiz.findViewById(R.id.layout_energy).performClick();
        assertEquals(quiz.getString(R.string.prop_not_usable), ShadowToast.getTextOfLatestToast());
        assertEquals(2, android.support.v4.media.session.a_2.k(context));
        assertEquals(130, android.support.v4.media.session.a_2.l(context));
        assertEquals(limit, quiz.timerDurationMillis);
    }

    /**
     * Waits for the loading overlay to clear so the answer buttons and props accept taps.
     */
    private QuizActivity openLevelOne() throws Exception {
        Intent intent = new Intent(context, QuizActivity.class)
                .putExtra("Key_Quiz_Level_ID", 1)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        waitFor(() -> quiz.loadingOverlay.getVisibility() != View.VISIBLE, 5000);
        return quiz;
    }

    // a wrong answer offers to go on; giving up shows the fail panel, whose "try again" restarts the level
    @Test
    public void wrongAnswerThenGivingUpFailsTheLevelAndTryAgainRestartsIt() throws Exception {
        QuizActivity quiz = openLevelOne();
        CtrQuizItemBtn wrong = null;
        // Keeps the last button without bingo; any wrong one would do.
        for (CtrQuizItemBtn btn : quiz.answerButtons) {
            if (!btn.bingo) {
                wrong = btn;
            }
        }
        tap(wrong);
        assertEquals(0, android.support.v4.media.session.a_2.l(context));
        waitFor(() -> quiz.questionCard.getVisibility() == View.VISIBLE, 5000);

        // Tapping the card mask declines going on, which brings up the result overlay with the
        // revive button. bubble_hint_eliminate then hides the overlay and resets questionIndex to
        // 0 and the progress text to "1/N".
        quiz.findViewById(R.id.quiz_card_mask).performClick();
        assertEquals(View.VISIBLE, quiz.resultOverlay.getVisibility());
        assertEquals(View.VISIBLE, quiz.reviveButton.getVisibility());
        quiz.findViewById(R.id.bubble_hint_eliminate).performClick();
        assertEquals(View.INVISIBLE, quiz.resultOverlay.getVisibility());
        assertEquals(0, quiz.questionIndex);
        assertEquals("1/" + quiz.quizLevel.question_count, quiz.questionProgressText.getText().toString());
    }

    // the eraser uses the free props first, then costs 120 coins, and never erases the right answer
    @Test
    public void eraserUsesFreePropsThenCoinsAndStopsAfterThreeWrongAnswers() throws Exception {
        // From 130: the first two eraser taps use up the free props, leaving a_2.m at 0 and a_2.l
        // at 130. The third costs 120 (130 → 10), and the fourth leaves 10. The loop then checks
        // that exactly the wrong answers are erased.
        android.support.v4.media.session.a_2.w(130, context);
        QuizActivity quiz = openLevelOne();
        View eraser = quiz.findViewById(R.id.layout_hint);

        eraser.performClick();
        eraser.performClick();
        assertEquals(0, android.support.v4.media.session.a_2.m(context));
        assertEquals(130, android.support.v4.media.session.a_2.l(context));
        eraser.performClick();
        assertEquals(10, android.support.v4.media.session.a_2.l(context));
        eraser.performClick();
        assertEquals(10, android.support.v4.media.session.a_2.l(context));
        for (CtrQuizItemBtn btn : quiz.answerButtons) {
            assertEquals(!btn.bingo, btn.erased);
        }
    }

    // a box level pays jigsaw pieces, shown on the reward panel
    @Test
    public void passingABoxLevelWinsJigsawPieces() throws Exception {
        // Stores 2 under kn_qz_lv and runs ModelQuiz.init again, so level state is re-read before
        // level 2 is opened.
        PrefUtil.saveValue(context, "fn_qz", "kn_qz_lv", 2, 1);
        ModelQuiz.init(context);
        // JigsawState.progress is static and shared with other tests. Its board and piece values
        // are saved here and restored in the finally block, even if an assertion fails.
        app.model.BoardSize progress = jigsaw.JigsawState.progress;
        int board = progress.boardNum;
        int pieces = progress.pieceIndex;
        // an interstitial was just shown, so the pass panel fills the box without one
        long lastAd = ModelQuiz.lastCloseIADTime;
        // lastCloseIADTime is static as well, so its old value is put back in finally.
        ModelQuiz.lastCloseIADTime = System.currentTimeMillis();
        Intent intent = new Intent(context, QuizActivity.class)
                .putExtra("Key_Quiz_Level_ID", 2)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        try {
            for (int q = 0; q < quiz.quizLevel.question_count; q++) {
                final int index = q;
                waitFor(() -> quiz.questionIndex == index && quiz.loadingOverlay.getVisibility() != View.VISIBLE, 5000);
                tap(rightButton(quiz));
            }
            waitFor(() -> quiz.hintOverlay.getVisibility() == View.VISIBLE, 8000);
            // Pieces must grow by exactly getRewardJigsawPieces(2). The new position is persisted
            // as "board_piece", so board 3 at piece 7 is stored as "3_7".
            assertEquals(pieces + ModelQuiz.getRewardJigsawPieces(2), progress.pieceIndex);
            assertEquals(board + "_" + progress.pieceIndex,
                    context.getSharedPreferences("FILE_NAME_CUR_PROGRESS", Context.MODE_PRIVATE).getString("KEY_NAME_CUR_PROGRESS", ""));
            // the panel's next button offers a video for one more piece, and its reward adds it
            TextView next = quiz.hintOverlay.findViewById(R.id.next_button);
            assertEquals("Watch a video for one more piece", next.getText().toString());
            int won = progress.pieceIndex;
            // The video reward is delivered later, so the test waits for one more piece rather
            // than checking right after the click.
            next.performClick();
            waitFor(() -> progress.pieceIndex == won + 1, 5000);
        } finally {
            ModelQuiz.lastCloseIADTime = lastAd;
            progress.boardNum = board;
            progress.pieceIndex = pieces;
        }
    }

    // a VIP user gets the daily VIP reward: the prompt adds a time prop and an eraser, OK starts the level
    @Test
    public void vipUserGetsTheDailyRewardPromptAndOkStartsTheLevel() throws Exception {
        // what billing stores for a paid VIP plan
        PrefUtil.saveValue(context, "r_g_b_f", "k_l_p_i", app.dispatch3.BillingManager.vipWeekProduct.productId, "");
        Intent intent = new Intent(context, QuizActivity.class)
                .putExtra("Key_Quiz_Level_ID", 1)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        // The prompt shows while the loading overlay is still up. a_2.k and a_2.m both read 3
        // before OK is pressed, and OK then hides both the prompt and the overlay.
        waitFor(() -> quiz.promptContainer.getVisibility() == View.VISIBLE, 5000);
        // OK answers once the prompt has popped in
        waitFor(() -> quiz.promptAction.hasOnClickListeners(), 5000);
        assertEquals(3, android.support.v4.media.session.a_2.k(context));
        assertEquals(3, android.support.v4.media.session.a_2.m(context));
        assertEquals(View.VISIBLE, quiz.loadingOverlay.getVisibility());

        quiz.promptAction.performClick();
        assertEquals(View.GONE, quiz.promptContainer.getVisibility());
        assertTrue(quiz.loadingOverlay.getVisibility() != View.VISIBLE);
    }
}
