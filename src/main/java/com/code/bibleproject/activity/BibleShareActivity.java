/*
 * Builds a shareable verse card: the launching intent supplies a date, a reference and the verse
 * text, which are shown over a background image, and the user can save or share a bitmap of the
 * capture layout. On Android 11 and later, saving goes straight to the gallery. Older versions
 * first check storage permission; if it is missing they request it under code 12345, and
 * onRequestPermissionsResult finishes the save once it is granted. The choose button opens an
 * ImageChooseSheet, and onActivityResult handles request code 2003 by swapping the background to a
 * bundled drawable or to an image loaded through Glide.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.view.ImageChooseSheet;
import com.facebook.appevents.m_2;

import ads.scar.loader.TaskRunnable;
import androidx.core.app.ActivityCompat;
import statusbar.StatusBarUtils;
import app.ui.AppUtils;

import java.util.Locale;

public class BibleShareActivity extends ForceSplashActivity implements View.OnClickListener {
    /**
     * Both legacy storage permissions are requested together, on the pre-Android 11 save path in
     * onClick.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // Declare UI elements
    public FrameLayout shareLayout, saveLayout;
    public LinearLayout captureLayout, contentLayout, decorLayout;
    public TextView dateText, verseText, referenceText;
    public Button chooseButton;
    public ImageChooseSheet chooseSheet;
    public View loadingView;
    public ImageView backgroundImage;

    /**
     * Filled from the intent in onCreate, shown in the date text and passed on to every
     * ImageChooseSheet.
     */
    public int year, month, day;
    public String bookChapterVerse, verseContent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_share);

        // Get intent data
        Intent intent = getIntent();
        // A missing extra becomes -1, so with no date supplied the date text reads "-1/-1/-1".
        year = intent.getIntExtra("YEAR", -1);
        month = intent.getIntExtra("MONTH", -1);
        day = intent.getIntExtra("DAY", -1);
        bookChapterVerse = intent.getStringExtra("BOOK_CHAPTER_VERSE");
        verseContent = intent.getStringExtra("VERSE_CONTENT");

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.static_white), false);
        getFilesDir().getAbsolutePath();

        shareLayout = findViewById(R.id.share_layout); // Initialize the share button
        saveLayout = findViewById(R.id.save_layout); // Initialize the save button
        captureLayout = findViewById(R.id.capture_layout); // Initialize the capture layout
        contentLayout = findViewById(R.id.content_layout);
        decorLayout = findViewById(R.id.decor_layout);
        dateText = findViewById(R.id.date_text);
        verseText = findViewById(R.id.verse_text);
        referenceText = findViewById(R.id.reference_text);
        chooseButton = findViewById(R.id.choose_button);
        loadingView = findViewById(R.id.loading_layout);
        loadingView.setVisibility(View.VISIBLE);
        shareLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        captureLayout.setOnClickListener(this);
        decorLayout.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
        backgroundImage = findViewById(R.id.image_background);
        // Sets a backdrop for the capture before any image is chosen; the same drawable serves as
        // Glide's placeholder and error image below.
        backgroundImage.setImageDrawable(getDrawable(R.drawable.default_bg));

        // The month is shown exactly as received, with no offset; for example month 3, day 7, year
        // 2024 gives "03/07/2024", and only month and day are zero-padded.
        String date = String.format(Locale.getDefault(), "%02d/%02d/%d", month, day, year);
        dateText.setText(date);

        verseText.setText(verseContent);
        referenceText.setText(bookChapterVerse);

        findViewById(R.id.back_image).setOnClickListener(this);
        // Posting to the content layout defers the task to the view's message queue, so it runs
        // after onCreate has returned.
        contentLayout.post(new TaskRunnable(this, 11));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super.onBackPressed so the slide-in-left animation
        // replaces the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.anim_stay);
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.back_image) {
            onBackPressed();
        } else if (id == R.id.save_layout) {
            // The card is rendered once here and used by both direct save paths; on the
            // permission-request path this bitmap is discarded and rendered again after the grant.
            Bitmap bitmap = AppUtils.viewToBitmap(captureLayout);
            // save screen shot
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // scoped storage needs no permission
                AppUtils.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);
            } else {
                if (AppUtils.hasStoragePermission(this)) {
                    AppUtils.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);

                } else {
                    // request permission
                    ActivityCompat.requestPermissions(this, storagePermissions, 12345);
                }
            }
        } else if (id == R.id.choose_button) {
            // A new sheet is created on each click, and the field keeps only the latest one so
            // finishWithoutSplash can cancel it.
            chooseSheet = new ImageChooseSheet(BibleShareActivity.this, year, month, day);
            chooseSheet.show();
        } else if (id == R.id.share_layout) {
            // Shares the same captureLayout that the save path renders.
            AppUtils.shareViewAsImage(this, captureLayout);
            m_2.a(getApplicationContext(), "BI_SH", null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the background unchanged.
        if (requestCode == 2003 && resultCode == RESULT_OK) {
            int num = data.getIntExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", 0);
            String url = data.getStringExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_URL");
            // Values 0 to 3 pick a bundled drawable by name, so 2 loads img_choose_img_2; a
            // missing extra defaults to 0. Any other number, such as -1 or 4, loads the returned
            // URL instead.
            if (num < 4 && num >= 0) {
                int resId = getResources().getIdentifier("img_choose_img_" + num, "drawable", getPackageName());
                Drawable drawable = getDrawable(resId);
                backgroundImage.setImageDrawable(drawable);
            } else {
                // Cross-fades from the placeholder to the loaded image.
                DrawableTransitionOptions options = new DrawableTransitionOptions();
                options.crossFade();
                // Using the application context ties the load to the application lifecycle rather
                // than to this activity. The URL is prefixed with "decode:", and a failed load
                // shows default_bg.
                Glide.with(getApplicationContext())
                        .load("decode:" + url)
                        .placeholder(R.drawable.default_bg)
                        .error(R.drawable.default_bg)
                        .transition(options)
                        .into(backgroundImage);
            }
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12345) {
            boolean allPermissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (allPermissionsGranted) {
                // All permissions are granted, proceed with saving the bitmap
                Bitmap bitmap = AppUtils.viewToBitmap(captureLayout);
                AppUtils.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);
            } else {
                // Permissions not granted, ask the user to grant them
                Toast.makeText(this, "Please grant permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void finishWithoutSplash() {
        // The field stays null until the choose button has been pressed once.
        if (chooseSheet != null) {
            chooseSheet.cancel();
        }
    }
}
