/*
 * Shows the jigsaw backgrounds returned by ModelJigsawBg.getFinishedJigsawList in a two-column
 * grid, switching to an empty view when that list is null or empty. onCreate builds a StoreConfig
 * around the popup's image and text views and keeps it in jigsawPopup. onBackPressed then uses
 * that config to hide the popup instead of leaving the screen. The grid adapter gets this activity
 * as its source, along with the list.
 */
package com.code.bibleproject.activity;

import com.code.bibleproject.R;

import app.dispatch2.TaskRunner;

import com.code.bibleproject.app.config.StoreConfig;

import app.callbacks.ClickHandler;
import app.callbacks.ForceSplashActivity;

import app.ui2.MixedRecyclerAdapter;

import statusbar.StatusBarUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;
import com.facebook.appevents.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CollectionActivity extends ForceSplashActivity implements View.OnClickListener {
    // View
    public TextView titleText;
    public View popupView;
    public View emptyHintView; // collection_empty_hint
    public View contentContainer; // collection_content
    public View closeButton;
    public View emptyView;

    public StoreConfig jigsawPopup;

    /**
     * Replaced in onCreate by getFinishedJigsawList's result, which the empty check there treats
     * as possibly null.
     */
    public List jigsawList = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    public final void onBackPressed() {
        // Back is consumed only when popupView is visible and jigsawPopup exists; in that case the
        // config's rootView, which onCreate set to popupView, is hidden. Otherwise handling falls
        // through to the superclass.
        if (popupView.getVisibility() == View.VISIBLE) {
            if (jigsawPopup != null) {
                ((View) jigsawPopup.rootView).setVisibility(View.GONE);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        // Only back_button is handled; clicks from any other view this listener is set on are
        // ignored.
        if (id == R.id.back_button) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_collection);

        Intent intent = this.getIntent();
        if (intent != null) {
            String enterFrom = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(enterFrom, "Value_Enter_From_Me")) {
                m_2.a(this, "E_C_F_M", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Jigsaw")) {
                m_2.a(this, "E_C_F_J", null);
            }
        }

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_color_main), true);

        // --- Find Views ---
        titleText = findViewById(R.id.title_text);

        popupView = findViewById(R.id.popup_view);
        emptyHintView = findViewById(R.id.collection_empty_hint);
        contentContainer = findViewById(R.id.collection_content);
        titleText.setText(R.string.str_collection);

        closeButton =  findViewById(R.id.back_button);
        closeButton.setOnClickListener(this);

        emptyView = findViewById(R.id.collection_empty_view);

        recyclerView = findViewById(R.id.collection_rv_container);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // 根据弹层里的控件初始化弹层配置。
        StoreConfig popupConfig = new StoreConfig(11);
        popupConfig.rootView = popupView;
        // The cast needs popupView's context to be an Activity; otherwise it throws
        // ClassCastException.
        popupConfig.activity = (Activity) popupView.getContext();
        popupConfig.imageView = (ImageView) popupView.findViewById(R.id.iv_jigsaw);
        popupConfig.primaryText = (TextView) popupView.findViewById(R.id.tv_jigsaw_name);
        popupConfig.secondaryText = (TextView) popupView.findViewById(R.id.tv_jigsaw_desc);
        // The popup's own back_button is looked up inside popupView rather than through the
        // activity, and it gets a ClickHandler over the same config that onBackPressed uses.
        popupView.findViewById(R.id.back_button).setOnClickListener(new ClickHandler(popupConfig, 15));
        jigsawPopup = popupConfig;

        // Queued on the UI thread, so it runs after onCreate finishes setting visibility and the
        // adapter below.
        contentContainer.post(new TaskRunner(this, 11));

        jigsawList = ModelJigsawBg.getFinishedJigsawList();
        // 已完成拼图为空，展示空界面
        boolean isHistoryEmpty = jigsawList == null || jigsawList.size() == 0;
        // The two branches are mirror images: empty hides the grid and the hint and shows
        // emptyView, while non-empty shows the grid and the hint and hides emptyView.
        if (isHistoryEmpty) {
            recyclerView.setVisibility(View.GONE);
            emptyHintView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            emptyHintView.setVisibility(View.VISIBLE);
        }

        // The adapter is attached in both cases, even when the grid is hidden.
        MixedRecyclerAdapter mixedRecyclerAdapter = new MixedRecyclerAdapter(1);
        mixedRecyclerAdapter.source = this;
        mixedRecyclerAdapter.items = jigsawList;
        recyclerView.setAdapter(mixedRecyclerAdapter);
    }
}
