/*
 * Builds a swipeable month calendar from a ViewPager2 with two CalendarFragment pages: the
 * previous month first, then the current month. Each page gets its year and zero-based month
 * through a Bundle. The constructor writes the device's current date into the shared static today,
 * opens on the last page without animation, and registers a PageChangeDispatcher on the pager. The
 * date-select and page-change listeners are kept in public fields. Setting the page-change
 * listener also sends it the current year and one-based month right away.
 */
package com.code.bibleproject.dailycomm.customwidget;

import calendar.SelectedDate;

import app.callbacks.PageChangeDispatcher;

import app.callbacks.TabFragmentAdapter;

import dispatch.CalendarCallback;

import app.misc.TaggedHandler;

import app.bridge.MultiDelegate;

import fragments.CalendarFragment;

import listeners.DateSelectListener;

import listeners.DateChangeListener;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarView extends FrameLayout {

    /**
     * Static, so every instance shares it. The static block seeds it with zeros, and each
     * constructor overwrites it with the current date, with the month zero-based.
     */
    public static final SelectedDate today;
    /**
     * Raw list assigned by reference to the adapter's host field, so the pages are these fragments
     * in the order they are added.
     */
    public final ArrayList fragments = new ArrayList<>();
    public final ViewPager2 viewPager;
    /**
     * Index of the page shown first; after the constructor it is 1, the current month.
     */
    public int currentItem = 0;
    public DateSelectListener onDateSelectCallBack = null;
    public DateChangeListener onPageChangedCallBack = null;

    static {
        SelectedDate date = new SelectedDate(4);
        date.year = 0;
        date.month = 0;
        date.day = 0;
        today = date;
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.view_calendar, this);
        viewPager = findViewById(R.id.vp_calendar);

        fragments.clear();
        int currentMonthZeroBase = Calendar.getInstance().get(Calendar.MONTH);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentDay = Calendar.getInstance().get(Calendar.DATE);
        today.year = currentYear;
        today.month = currentMonthZeroBase;
        today.day = currentDay;

        // 显示上个月
        for (int i = currentMonthZeroBase - 1; i < currentMonthZeroBase; i++) {
            int year = currentYear;
            int month = i;
            if (i < 0) {
                month = 12 - Math.abs(i);
                year = currentYear - 1;
            }
            CalendarFragment fragment = new CalendarFragment();
            fragment.callback = new CalendarCallback(this, 14);
            Bundle bundle = new Bundle();
            bundle.putInt("year", year);
            bundle.putInt("month", month);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // 显示当前月
        CalendarFragment fragment = new CalendarFragment();
        fragment.callback = new TaggedHandler(this, 14);
        Bundle bundle = new Bundle();
        bundle.putInt("year", currentYear);
        bundle.putInt("month", currentMonthZeroBase);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // One previous month plus the current month gives two pages, so this selects index 1.
        currentItem = fragments.size() - 1;

        // The adapter and starting page are set only when the view's context is a
        // FragmentActivity; in any other context the pager gets no adapter here.
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(fragmentActivity);
            fragmentAdapter.host = fragments;
            viewPager.setAdapter(fragmentAdapter);
            viewPager.setCurrentItem(currentItem, false);
        }
        // With only two pages, a limit of 2 keeps both pages created whichever one is visible.
        viewPager.setOffscreenPageLimit(2);
        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 2));
    }

    public void setOnDateSelectCallBack(DateSelectListener callBack) {
        this.onDateSelectCallBack = callBack;
    }

    /**
     * Stores the listener, then casts it to MultiDelegate and calls updateMonthLabel with the
     * current year and month + 1. For example, March gives 3. A listener that is not a
     * MultiDelegate throws ClassCastException; null passes the cast and then throws on the call.
     */
    public void setOnPageChangedCallBack(DateChangeListener callBack) {
        int currentMonthZeroBase = Calendar.getInstance().get(Calendar.MONTH);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        this.onPageChangedCallBack = callBack;
        MultiDelegate _this = (MultiDelegate) callBack;
        _this.updateMonthLabel(currentYear, currentMonthZeroBase + 1);
    }
}
