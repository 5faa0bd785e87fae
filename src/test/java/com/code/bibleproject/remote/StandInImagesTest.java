/*
 * Checks that pictures the bundled data names on the backend's host are fetched from
 * StandInBackend and shown in five views. These are the Today tab's plan cover and story card, the
 * Plan tab's cover, the second jigsaw's result image and the background chosen on the share
 * screen. Each view is polled through LocalBackend.await until standIn() finds a bitmap with a
 * light corner and a centre of a different colour. Glide is torn down before each test so no
 * cached picture can pass the check, and reset restores the origin and the jigsaw progress. Native
 * graphics mode gives real pixels to read.
 */
package com.code.bibleproject.remote;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.StandInBackend;
import com.code.bibleproject.activity.BibleShareActivity;
import com.code.bibleproject.activity.DailyStorySupport;
import com.code.bibleproject.activity.JigsawActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;

import app.fragment.PlanFragment;
import app.fragment.TodayFragment;
import jigsaw.JigsawState;
import network.AnalyticsTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The pictures the bundled data names on the backend's host, served by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandInImagesTest {
    private final String origin = AnalyticsTracker.backendOrigin;
    /**
     * JUnit creates a new instance for each test, so these hold the values from just before this
     * test and reset puts them back.
     */
    private final int boardNum = JigsawState.progress.boardNum;
    private final int pieceIndex = JigsawState.progress.pieceIndex;

    @Before
    public void backend() throws Exception {
        AnalyticsTracker.backendOrigin = StandInBackend.origin();
        DailyStorySupport.reset();
        // a fresh process: no picture that earlier tests loaded from their own servers is cached
        Glide.tearDown();
    }

    @After
    public void reset() {
        AnalyticsTracker.backendOrigin = origin;
        JigsawState.progress.boardNum = boardNum;
        JigsawState.progress.pieceIndex = pieceIndex;
    }

    /** Whether the view shows a stand-in picture, a disc on a light ground (of a cross-fade, the newer layer). */
    private static boolean standIn(ImageView v) {
        Drawable d = v.getDrawable();
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // The corner must be opaque #EEEEEE and the centre a different colour, so a blank or
        // uniformly light placeholder fails.
        return b.getPixel(0, 0) == 0xFFEEEEEE && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) != 0xFFEEEEEE;
    }

    private static void shows(String what, ImageView v) throws Exception {
        // The message names the view whose picture never arrived when the wait runs out.
        assertTrue(what, LocalBackend.await(() -> standIn(v)));
    }

    @Test
    public void planCoversStoryCardsTheSecondJigsawAndARemoteShareBackgroundShowTheBackendsPictures() throws Exception {
        // Position 0 opens the main screen on the Today tab.
        Intent intent = DailyStorySupport.intent(MainActivity.class).putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 0);
        MainActivity main = DailyStorySupport.launch(MainActivity.class, intent);
        TodayFragment today = (TodayFragment) main.fragments.get(0);
        shows("Today's plan cover", today.planImages.get(0));
        // Adapter position 0 must already be laid out, otherwise findViewHolderForAdapterPosition
        // returns null.
        shows("Today's story card", today.jesusList.findViewHolderForAdapterPosition(0).itemView.findViewById(2131363614));
        MainActivity.viewPager.setCurrentItem(3, false);
        // The page change posts work to the main looper; idling it creates the Plan fragment's
        // views before they are read.
        ShadowLooper.idleMainLooper();
        PlanFragment plans = (PlanFragment) main.fragments.get(3);
        shows("the Plan tab's cover", plans.topPlanList.getChildAt(0).findViewById(R.id.cover1));

        // the first view of the second jigsaw fetches its picture, the next shows it whole
        JigsawState.progress.boardNum = 2;
        // This first activity only starts the download, and the await holds until the picture's
        // src is filled in.
        Robolectric.buildActivity(JigsawActivity.class).setup();
        assertTrue(LocalBackend.await(() -> ModelJigsawBg.getJigsawBg(2).src != null));
        // Setting pieceIndex to the piece count completes the board, so the next JigsawActivity
        // shows the whole picture in resultImage.
        JigsawState.progress.pieceIndex = JigsawState.pieces.size();
        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class).setup().get();
        shows("the second jigsaw", jigsaw.resultImage);

        BibleShareActivity share = Robolectric.buildActivity(BibleShareActivity.class).setup().get();
        // Request code 2003 and these extras stand for the picker's reply, choosing the first
        // share image URL as the background.
        share.onActivityResult(2003, Activity.RESULT_OK, new Intent().putExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", 4)
                .putExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_URL", ModelDailyImage.getShareImgUrls().get(0)));
        shows("the chosen share background", share.backgroundImage);
    }
}
