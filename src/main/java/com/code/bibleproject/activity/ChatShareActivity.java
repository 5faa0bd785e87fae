/*
 * Shows the chat text passed in the CHAT_SHARE extra inside a container view, and turns that
 * container into an image for sharing or for saving to the gallery. On API 30 and above the image
 * is saved directly. Below that, it is saved only if storage permission is already held; otherwise
 * the permission is requested and that tap saves nothing. Back closes the screen with a slide
 * animation.
 */
package com.code.bibleproject.activity;

import ads.RunnableTask;

import app.callbacks.ForceSplashActivity;

import androidx.core.app.ActivityCompat;

import app.ui.AppUtils;

import statusbar.StatusBarUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.facebook.appevents.m_2;

public class ChatShareActivity extends ForceSplashActivity implements View.OnClickListener {

    public TextView textView;
    public LinearLayout container;
    /**
     * Requested only on devices below API 30, when the download button is tapped without storage
     * permission.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_share);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.splash_background), true);

        View root = findViewById(R.id.root);
        textView = (TextView) findViewById(R.id.textview);
        container = (LinearLayout) findViewById(R.id.shareChatContainer);
        View shareButton = findViewById(R.id.shareButton);
        View download = findViewById(R.id.downloadButton);
        shareButton.setOnClickListener(this);
        download.setOnClickListener(this);
        findViewById(R.id.shareBackButton).setOnClickListener(this);
        // post queues the task on root's message queue, so it runs after onCreate has returned.
        root.post(new RunnableTask(14, this, root));
        String shareText = (getIntent().getStringExtra("CHAT_SHARE"));
        // A missing extra gives null, and setText(null) shows empty text.
        textView.setText(shareText);

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareButton:
                AppUtils.shareViewAsImage(this, container);
                m_2.a(this, "C_SH_CT_BT", null);
                break;
            case R.id.downloadButton:

                // The bitmap is captured before the version check, so both save branches write the
                // same snapshot of the container.
                Bitmap bitmap = AppUtils.viewToBitmap(container);
                // From API 30, no runtime storage check is made before saving.
                if(Build.VERSION.SDK_INT >= 30){  //R
                    AppUtils.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);
                } else {
                    if(AppUtils.hasStoragePermission(this)) {
                        AppUtils.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);
                    } else {
                        // Uses request code 12345; the bitmap captured on this tap is discarded,
                        // so the image is saved only on a later tap once the permission is held.
                        ActivityCompat.requestPermissions(this, PERMISSIONS, 12345);
                    }
                }
                m_2.a(this, "C_SH_DL_BT", null);
                break;
            case R.id.shareBackButton:
                onBackPressed();
                break;
        }
    }

    @Override
    public final void finishWithoutSplash() {

    }

    @Override
    public final void onBackPressed(){
        super.onBackPressed();
        // Applied after the back press has finished the activity, so it replaces the default exit
        // animation.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }
}
