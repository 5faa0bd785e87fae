/*
 * Vertical, non-reversed linear layout manager whose smooth scrolls run at a fixed 150
 * milliseconds per inch regardless of screen density.
 */
package com.code.bibleproject.bible.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }



    /**
     * Smoothly scrolls the list to the given position at a slower speed.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView mRecyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: at 480 dpi it is 0.3125, so a 1000-pixel
                // scroll takes about 312 ms.
                return 150f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
