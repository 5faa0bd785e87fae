/*
 * Lets the user pick an image from a horizontal pager and returns the choice to the caller.
 * onCreate builds the choices as four bundled drawables followed by one entry per remote share URL
 * from ModelDailyImage. It passes them, along with the date extras and the saved reading location,
 * to an ImageChooseAdapter, then scrolls to the starting index. A PagerSnapHelper makes the list
 * move one image at a time, and a PageIndicatorScrollListener receives the layout manager for
 * scroll handling. The done button returns the selected index and its URL as the activity result.
 */
package com.code.bibleproject.activity;

import app.dispatch2.TaskRunner;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import app.callbacks.PageIndicatorScrollListener;
import app.callbacks.ForceSplashActivity;

import app.ui2.ImageChooseAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.bible.pojo.ChooseImagePojo;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.google.android.gms.internal.measurement.a_2;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

public class ImageChooseActivity extends ForceSplashActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public LinearLayout container;
    public TextView counterText;
    public ArrayList images;
    /**
     * Count of all choices, bundled and remote together.
     */
    public int imageCount;
    /**
     * Position whose index and URL the done button returns; it starts at the SELECTNUM extra.
     */
    public int selectedIndex;

    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    public void onClick(View v) {
        // Result code -1 is Activity.RESULT_OK. The reply intent names BibleShareActivity, but it
        // is only handed back through setResult and never started.
        if (v.getId() == 2131361870) {
            Intent intent = new Intent(this, BibleShareActivity.class);
            intent.putExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", this.selectedIndex);
            intent.putExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_URL", ((ChooseImagePojo) this.images.get(this.selectedIndex)).getUrl());
            this.setResult(-1, intent);
            // Both animations are anim_stay, so the screen closes without a visible transition.
            this.overridePendingTransition(com.code.bibleproject.R.anim.anim_stay, com.code.bibleproject.R.anim.anim_stay);
            this.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558457);
        int defaultIndex = 0;
        StatusBarUtils.setStatusBarColor(
                this,
                this.getResources().getColor(2131100999),
                false);
        this.recyclerView = this.findViewById(2131361872);
        this.container = this.findViewById(2131362570);
        this.counterText = this.findViewById(2131361871);
        Button doneButton = this.findViewById(2131361870);
        doneButton.setOnClickListener(this);
        Intent intent = this.getIntent();
        // Missing extras fall back to 0, so without SELECTNUM the first bundled image is selected.
        int selectNum = intent.getIntExtra("SELECTNUM", defaultIndex);
        int year = intent.getIntExtra("YEAR", defaultIndex);
        int day = intent.getIntExtra("DAY", defaultIndex);
        int month = intent.getIntExtra("MONTH", defaultIndex);
        String home = this.getApplicationContext().getFilesDir().getAbsolutePath();
        List shareUrls = ModelDailyImage.getShareImgUrls();
        this.images = new ArrayList();
        // Bundled images take positions 0 to 3, so remote images start at index 4. A drawable name
        // that getIdentifier cannot resolve gives id 0.
        for (int i = 0; i < 4; ++i) {
            ChooseImagePojo image = new ChooseImagePojo();
            image.setImgId(this.getResources().getIdentifier(a_2.i(i, "img_choose_img_"), "drawable", this.getPackageName()));
            image.setLocal(true);
            this.images.add(image);
        }
        for (int i = 0; i < shareUrls.size(); ++i) {
            ChooseImagePojo image = new ChooseImagePojo();
            image.setLocal(false);
            image.setUrl((String) shareUrls.get(i));
            this.images.add(image);
        }
        this.imageCount = this.images.size();
        ArrayList images = this.images;
        ImageChooseAdapter adapter = new ImageChooseAdapter();
        adapter.items = images;
        adapter.activity = this;
        adapter.year = year;
        adapter.month = month;
        adapter.day = day;
        ReadStatusStore read = new ReadStatusStore(this);
        BibleLocation location = read.readReadingSettings();
        adapter.verseRef = location;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        manager.setOrientation(0);
        this.recyclerView.setLayoutManager(manager);
        PagerSnapHelper pager = new PagerSnapHelper();
        pager.attachToRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addOnScrollListener(new PageIndicatorScrollListener(this, manager));
        this.selectedIndex = selectNum;
        // The counter is 1-based. For example, selectNum 2 with four bundled and three remote
        // images shows "3/7".
        this.counterText.setText(selectNum + 1 + "/" + this.images.size());
        // Opens on the chosen image, offset by a dimension resource given in pixels.
        manager.scrollToPositionWithOffset(selectNum, this.getApplicationContext().getResources().getDimensionPixelOffset(2131165286));
        // post queues the task on the UI thread, so it runs after onCreate returns.
        this.container.post(new TaskRunner(this, 14));
    }
}
