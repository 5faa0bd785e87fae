/*
 * Hosts three favorite lists (morning prayer, night prayer and devotion) as swipeable pages under
 * a tab bar. onCreate builds the fragment list, finds the views, hides the empty view and sets the
 * title. It then installs a TabFragmentAdapter on the ViewPager2 and links the pager to the
 * TabLayout through a TabLayoutMediator, whose tabs a TabConfigurator sets up. The back button
 * goes through onClick to the default back handling.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;
import app.callbacks.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import statusbar.StatusBarUtils;

import tabconfig.TabConfigurator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import favorite.list.DevotionFavoriteFragment;
import favorite.list.MorningPrayerFavoriteFragment;
import favorite.list.NightPrayerFavoriteFragment;

public class FavoritesActivity extends ForceSplashActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public TabLayout tabLayout;
    public View emptyView;
    public TextView titleView;
    public ViewPager2 viewPager;
    public View backButton;
    public ArrayList fragments;

    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id is ignored.
        if (v.getId() == 2131361996) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558452);
        this.fragments = new ArrayList();
        this.fragments.add(new MorningPrayerFavoriteFragment());
        this.fragments.add(new NightPrayerFavoriteFragment());
        this.fragments.add(new DevotionFavoriteFragment());
        StatusBarUtils.setStatusBarColor(
                this,
                getResources().getColor(2131100999),
                true);
        this.tabLayout = (TabLayout) this.findViewById(2131362396);
        this.emptyView = this.findViewById(2131362343);
        this.titleView = (TextView) this.findViewById(2131363003);
        this.viewPager = (ViewPager2) this.findViewById(2131362395);
        this.backButton = this.findViewById(2131361996);
        this.titleView.setText(2131886523);
        this.emptyView.setVisibility(View.GONE);
        this.backButton.setOnClickListener(this);
        // With three pages, a limit of 2 keeps every page created whichever page is showing, so
        // switching tabs does not rebuild a fragment.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(
                new TabFragmentAdapter(
                        this,
                        this,
                        1
                )
        );
        // The mediator is attached only after the adapter is set, because TabLayoutMediator.attach
        // throws when the ViewPager2 has no adapter. Passing autoRefresh true rebuilds the tabs
        // when the adapter's data changes.
        new TabLayoutMediator(
                this.tabLayout,
                this.viewPager,
                true,
                new TabConfigurator(13)
        ).attach();
    }
}
