/*
 * Tests ImageChooseActivity, the picture picker opened from the share sheet. The grid holds four
 * tiles ahead of the ModelDailyImage.getShareImgUrls() entries. The counter shows the 1-based
 * position over the total, and done returns the 0-based index plus the URL of a remote tile. The
 * last test serves a PNG from a LocalBackend at the path AnalyticsTracker.backendUrl yields and
 * waits until the tile shows its pixels.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.code.bibleproject.R;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.remote.LocalBackend;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.HexFormat;
import network.AnalyticsTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageChooseActivityTest {
    @Test public void returnsTheChosenPicture() {
        // the share sheet sends the 0-based index of the picked tile: 4 is the first remote picture
        Intent fromSheet = new Intent(RuntimeEnvironment.getApplication(), ImageChooseActivity.class)
                .putExtra("SELECTNUM", 4).putExtra("YEAR", 2027).putExtra("MONTH", 3).putExtra("DAY", 7);
        ImageChooseActivity a = Robolectric.buildActivity(ImageChooseActivity.class, fromSheet).setup().get();
        // Idling lets the posted work that moves the list to the chosen tile run before the
        // counter is read.
        ShadowLooper.idleMainLooper();
        // With, say, six remote URLs the total is 10, and index 4 shows as "5/10".
        int total = 4 + ModelDailyImage.getShareImgUrls().size();
        assertEquals(total, a.recyclerView.getAdapter().getItemCount());
        assertEquals("5/" + total, a.counterText.getText().toString());
        a.findViewById(R.id.done_button).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(4, result.getIntExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", -1));
        // Index 4 maps to remote URL 0, which is the index minus the four tiles before it.
        assertEquals(ModelDailyImage.getShareImgUrls().get(0), result.getStringExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_URL"));
    }

    @Test public void swipingMovesTheCounterAndTheChoice() {
        Intent fromSheet = new Intent(RuntimeEnvironment.getApplication(), ImageChooseActivity.class).putExtra("SELECTNUM", 0);
        ImageChooseActivity a = Robolectric.buildActivity(ImageChooseActivity.class, fromSheet).setup().get();
        ShadowLooper.idleMainLooper();
        // Scrolling by one child's width moves a single tile, so index 0 becomes 1 and the counter
        // starts "2/".
        a.recyclerView.scrollBy(a.recyclerView.getChildAt(0).getWidth(), 0);
        ShadowLooper.idleMainLooper();
        assertEquals("2/" + a.imageCount, a.counterText.getText().toString());
        a.findViewById(R.id.done_button).performClick();
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", -1));
    }

    // the app's Glide module reads a remote picture (hex text) from the backend into its tile
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void remotePictureIsLoadedIntoItsTile() throws Exception {
        // Reading pixel (0,0) back as this same int proves the tile shows the served bitmap rather
        // than a placeholder.
        int colour = 0xFF123456;
        // A 4x4 bitmap filled with one colour gives a tiny PNG whose pixels are known. The quality
        // argument has no effect on lossless PNG.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = ModelDailyImage.getShareImgUrls().get(0);
        try (LocalBackend backend = new LocalBackend()) {
            String path = new URL(AnalyticsTracker.backendUrl(url)).getPath();
            // Only the path is registered, so the answer matches whatever origin backendUrl puts
            // in front of it.
            backend.answer(path, HexFormat.of().formatHex(png.toByteArray()));
            Intent fromSheet = new Intent(RuntimeEnvironment.getApplication(), ImageChooseActivity.class).putExtra("SELECTNUM", 4);
            ImageChooseActivity a = Robolectric.buildActivity(ImageChooseActivity.class, fromSheet).setup().get();
            ImageView cover = a.recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_cover_img);
            // Loading is asynchronous, so LocalBackend.await polls until the drawable is a
            // BitmapDrawable with the expected colour.
            assertTrue(LocalBackend.await(() -> cover.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(0, 0) == colour));
            // A hit count of exactly one for the path means the picture was fetched once.
            assertEquals(Integer.valueOf(1), backend.hits.get(path));
        }
    }
}
