/*
 * Hosts three reading-statistics pages (a reading calendar, month stats and year stats) in a
 * ViewPager2 tied to a TabLayout. The pager gets a TabFragmentAdapter built for 3 pages, and a
 * TabLayoutMediator with TabStrategy(16) creates the tabs. The back button closes the screen.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;
import app.callbacks.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import strategies.TabStrategy;

import statusbar.StatusBarUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.calendar.MonthStatsFragment;
import app.calendar.ReadingCalendarFragment;
import app.calendar.YearStatsFragment;

import com.code.bibleproject.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class StudyTimeActivity extends ForceSplashActivity implements View.OnClickListener {

    public FrameLayout backButton;
    /**
     * Holds the three page fragments in tab order, and its size matches the page count of 3 given
     * to the adapter.
     */
    public ArrayList fragments;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_time_main);

        fragments = new ArrayList();
        fragments.add(new ReadingCalendarFragment());
        fragments.add(new MonthStatsFragment());
        fragments.add(new YearStatsFragment());

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_layout_bg), true);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        tabLayout = findViewById(R.id.study_time_tab_layout);
        viewPager = findViewById(R.id.study_time_main_vp);

        // A limit of 2 keeps both other pages alive beside the current one, so with 3 pages none
        // is torn down when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabFragmentAdapter(this, this, 3));
        // Swiping is off, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false);
        // The true argument makes the mediator rebuild the tabs whenever the pager adapter's data
        // changes.
        new TabLayoutMediator(tabLayout, viewPager, true, new TabStrategy(16)).attach();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            // Calls the superclass back handling directly, skipping any override of onBackPressed.
            super.onBackPressed();
        }
    }

    @Override
    public final void finishWithoutSplash() {

    }
}
