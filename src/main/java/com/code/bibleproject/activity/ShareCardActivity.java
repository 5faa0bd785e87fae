/*
 * Shows a card with a date, a verse text and its reference over an image, and lets the user share
 * the card or save it to the gallery as a JPEG. Callers start it through launch, which packs the
 * values into intent extras, and onCreate reads the same keys back, picks an image loader from the
 * entry-source string and fills the text views. onClick handles share, save and back. When saving
 * below Android 11 without storage permission it requests permission, and
 * onRequestPermissionsResult saves once every requested permission is granted.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;

import androidx.core.app.ActivityCompat;

import app.dispatch2.TaskRunner;

import app.ui.AppUtils;
import statusbar.StatusBarUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.facebook.appevents.m_2;

import java.util.Locale;

public class ShareCardActivity extends ForceSplashActivity implements View.OnClickListener {

    /**
     * Request code that ties the request made in onClick to its answer in
     * onRequestPermissionsResult; both places must use this same constant.
     */
    private static final int STORAGE_PERMISSION_CODE = 12345;

    /**
     * Read and write external storage, requested together only on the save path below Android 11.
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Date parts taken from the launching intent, -1 when the extra is absent; they feed dateText
     * and the image helpers.
     */
    public int year;
    public int month;
    public int day;
    public String bookChapterVerse;
    public String verseContent;
    public String imgUrl;

    public LinearLayout shareButton;
    public LinearLayout saveButton;
    public LinearLayout cardView;
    public LinearLayout cardLayout;
    public TextView dateText;
    public TextView contentText;
    public TextView referenceText;

    /**
     * Entry-source string that decides in onCreate which helper loads the card image.
     */
    public String enterFrom;

    /**
     * The extra keys written here must match the keys onCreate reads; imgCVersion goes under
     * IMG_C_VERSION, which onCreate does not read back.
     */
    public static void launch(Context context,
                              int year, int month, int day,
                              String bookChapterVerse,
                              String verse,
                              String imgUrl,
                              int imgCVersion,
                              String enterFrom
    ) {
        Intent starter = new Intent(context, ShareCardActivity.class);
        starter.putExtra("YEAR", year);
        starter.putExtra("MONTH", month);
        starter.putExtra("DAY", day);
        starter.putExtra("BOOK_CHAPTER_VERSE", bookChapterVerse);
        starter.putExtra("VERSE_CONTENT", verse);
        starter.putExtra("IMG_URL", imgUrl);
        starter.putExtra("IMG_C_VERSION", imgCVersion);
        starter.putExtra("Key_Enter_From", enterFrom);
        context.startActivity(starter);
    }

    @Override
    public final void finishWithoutSplash() {

    }

    /**
     * The back button reaches this through finish, so both ways out end with the same close-exit
     * animation.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.none_f, R.anim.activity_close_exit);
    }

    @Override
    public final void onBackPressed() {
        // overridePendingTransition is called after the super call that starts the exit, so it
        // applies to that exit's transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.none_f, R.anim.activity_close_exit);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int ID = v.getId();
        if (ID == R.id.share_button) {
            m_2.a(this, "S_C_S_C", null);
            // The whole cardView is rendered to an image, so the date, text, reference and picture
            // are all shared together.
            AppUtils.shareViewAsImage(this, cardView);
        } else if (ID == R.id.save_button) {
            m_2.a(this, "S_C_I_C", null);
            // The bitmap is captured before branching. On the permission-request path it is
            // dropped, and onRequestPermissionsResult captures a fresh one.
            Bitmap image = AppUtils.viewToBitmap(cardView);
            // Storage permission is only requested below Android 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppUtils.saveBitmapToGallery(this, image, Bitmap.CompressFormat.JPEG);
            } else {
                if (AppUtils.hasStoragePermission(this)) {
                    AppUtils.saveBitmapToGallery(this, image, Bitmap.CompressFormat.JPEG);
                } else {
                    // The save is not retried here; the answer arrives later in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, storagePermissions, STORAGE_PERMISSION_CODE);
                }
            }
        } else if (ID == R.id.back) {
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.bible_card_activity);
        m_2.a(this, "S_C_C", null);
        Intent intent = getIntent();
        year = intent.getIntExtra("YEAR", -1);
        month = intent.getIntExtra("MONTH", -1);
        day = intent.getIntExtra("DAY", -1);
        day = intent.getIntExtra("DAY", -1);
        bookChapterVerse = intent.getStringExtra("BOOK_CHAPTER_VERSE");
        verseContent = intent.getStringExtra("VERSE_CONTENT");
        imgUrl = intent.getStringExtra("IMG_URL");
        enterFrom = intent.getStringExtra("Key_Enter_From");

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), false);

        shareButton = findViewById(R.id.share_button);
        saveButton = findViewById(R.id.save_button);
        cardView = findViewById(R.id.bible_card);
        LinearLayout newTag = findViewById(R.id.new_tag);
        dateText = findViewById(R.id.date);
        contentText = findViewById(R.id.verse_content);
        referenceText = findViewById(R.id.verse_location);

        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        ImageView imageView = findViewById(R.id.image);
        // Morning and night prayer both go through MNPrayerHelper and differ only in the boolean
        // argument (true for morning, false for night). Daily devotion uses DevotionHelper, and
        // any other value loads the bundled day_img directly. Every branch uses day_img as its
        // fallback image.
        if (enterFrom.equals("Value_Enter_From_Morning_Prayer")) {
            MNPrayerHelper.loadMNPrayerImg(
                    this, imgUrl, imageView, R.drawable.day_img, 0, true,
                    year, month, day
            );
        } else if (enterFrom.equals("Value_Enter_From_Night_Prayer")) {
            MNPrayerHelper.loadMNPrayerImg(
                    this, imgUrl, imageView, R.drawable.day_img, 0, false,
                    year, month, day
            );
        } else if (enterFrom.equals("Value_Enter_From_DAILY_DEVOTION")) {
            DevotionHelper.loadDevotionImg(
                    this, imgUrl, imageView, R.drawable.day_img, 0, year, month, day
            );
        } else {
            Glide.with(this)
                    .load(R.drawable.day_img)
                    .placeholder(R.drawable.day_img)
                    .into(imageView);
        }

        // Month and day are padded to two digits and the year is not: month 3 and day 7 give
        // "03/07/" followed by the year as is. The -1 defaults print as "-1".
        dateText.setText(String.format(Locale.getDefault(), "%02d/%02d/%d", month, day, year));
        contentText.setText(verseContent);
        referenceText.setText(bookChapterVerse);

        cardLayout = findViewById(R.id.bible_card_layout);

        // The TaskRunner is queued on cardLayout's message queue, so it runs after onCreate
        // returns and the views are attached.
        cardLayout.post(new TaskRunner(this, 18));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Responses with other request codes are ignored here.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            for (int res : grantResults) {
                // A single denied entry shows the toast and returns without saving. An empty
                // grantResults array passes the loop and goes on to save.
                if (res != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please grant permission", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
            // The card is captured again because the bitmap from onClick is not kept.
            Bitmap image = AppUtils.viewToBitmap(cardView);
            AppUtils.saveBitmapToGallery(this, image, Bitmap.CompressFormat.JPEG);
        }
    }
}
