/*
 * Shows a guide dialog over the Bible content screen with two ways into chat: opening the chat
 * screen or trying the keyboard on the current item. onCreate sets the layout, a 0.5 dim and the
 * scale animation, then initView wires both buttons, starts the wink animation and sets the
 * character image. The static handlers onGoChatClick and onTryKeyboardClick both dismiss the
 * dialog and store false under K_CI_FC in the FILE_NAME_BIBLE_CHAT_RED_DOT preferences, so either
 * choice clears that flag.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.fragment.BibleContentFragment;
import com.facebook.appevents.m_2;

import app.storage2.PrefUtil;

public class BibleChatGuideDialog extends Dialog {

    BibleContentFragment fragment;

    public BibleChatGuideDialog(@NonNull Context context, BibleContentFragment fragment) {
        super(context, R.style.dialogscale);
        this.fragment = fragment;
    }

    /**
     * Dismisses before calling back into the fragment. The fragment may be null, and then only the
     * preference write and the m_2.a call happen.
     */
    public static void onTryKeyboardClick(BibleChatGuideDialog dialog, View v) {
        dialog.dismiss();
        if (dialog.fragment != null) {
            dialog.fragment.clickCurItem();
        }
        PrefUtil.saveValue(MainApplication.instance, "FILE_NAME_BIBLE_CHAT_RED_DOT", "K_CI_FC", Boolean.FALSE, Boolean.FALSE);
        m_2.a(MainApplication.instance, "CK_TR_KB", null);
    }

    /**
     * Starts ChatActivity with an entry tag that says the user came from this guide.
     */
    public static void onGoChatClick(BibleChatGuideDialog dialog, View v) {
        dialog.dismiss();
        PrefUtil.saveValue(MainApplication.instance, "FILE_NAME_BIBLE_CHAT_RED_DOT", "K_CI_FC", Boolean.FALSE, Boolean.FALSE);
        ChatActivity.start(dialog.getContext(), "Value_Enter_From_Bible_Guide_Go_Chat");
    }

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    private void initView() {
        // Both buttons use the same listener class, built with 0 for goChat and 1 for tryKeyboard.
        findViewById(R.id.goChat).setOnClickListener(new BibleChatGuideClickListener(this, 0));
        findViewById(R.id.tryKeyboard).setOnClickListener(new BibleChatGuideClickListener(this, 1));
        LottieAnimationView winkAni = findViewById(R.id.displayWink);
        winkAni.playAnimation();
        ImageView idleChar = findViewById(R.id.displayCh);
        idleChar.setImageDrawable(getContext().getResources().getDrawable(R.drawable.charac_transparent));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bible_chat_guide);
        // Touching outside the dialog closes the guide.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.dimAmount = 0.5f;
        attr.copyFrom(getWindow().getAttributes());
        window.setAttributes(attr);
        getWindow().setWindowAnimations(R.style.dialogscale);
        initView();
        initData();
    }

    private void initData() {

    }
}
