/*
 * Debug screen that shows ConfigLogger's accumulated text. On create, and on each copy-button
 * press, it dumps config and frames, appends two line breaks and the dump buffer to the shared
 * log, and shows the whole log.
 */
package com.code.bibleproject.activity;

import app.audio.debug.ConfigLogger;

import app.callbacks.ForceSplashActivity;

import statusbar.StatusBarUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.remote.PrefRemote;

public class LogConfigActivity extends ForceSplashActivity implements View.OnClickListener {
    public TextView logView;
    public Button copyButton;
    public Button refreshButton;

    @Override
    public final void finishWithoutSplash() {

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The log is reached statically and outlives this screen, so it is emptied on back and the
        // next visit does not start with old text.
        ConfigLogger.log.setLength(0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy_log:
                ConfigLogger.dumpConfig(this);
                ConfigLogger.dumpFrames();
                // log is not reset here, so each press appends another full dump after the earlier
                // ones.
                ConfigLogger.log.append("\r\n\r\n").append(ConfigLogger.dumpBuffer);
                logView.setText(ConfigLogger.log);
                break;
            case R.id.refresh:
                Toast.makeText(this, R.string.wait_a_minute, Toast.LENGTH_SHORT).show();
                // Only requests the remote config; the shown log changes only when the copy button
                // is pressed again.
                PrefRemote.requestRemoteConfig(this);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_config);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg), true);
        logView = findViewById(R.id.log);
        copyButton = findViewById(R.id.copy_log);
        refreshButton = findViewById(R.id.refresh);
        copyButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        ConfigLogger.dumpConfig(this);
        ConfigLogger.dumpFrames();
        ConfigLogger.log.append("\r\n\r\n").append(ConfigLogger.dumpBuffer);
        logView.setText(ConfigLogger.log);
    }
}
