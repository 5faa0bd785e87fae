/*
 * Sets each item's left and right layout margins so the first and last items can sit centred on
 * screen and inner items are spaced by a fixed margin; the offsets rect itself is left to the base
 * class.
 */
package com.code.bibleproject.bible.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemCenterDecoration extends RecyclerView.ItemDecoration {
    private int mLeftPageVisibleWidth;
    private int mPageMargin = 15;

    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {

        int left = 0;
        int right = 0;
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural width; a zero
        // result falls back to 120dp.
        view.measure(0, 0);
        int defaultViewWidth = dpToPx(160 - 40);
        int viewWidth = (view.getMeasuredWidth() > 0) ? view.getMeasuredWidth() : defaultViewWidth;
        // Example: on a 1080px screen at density 3 with the fallback width of 360px, the half-gap
        // is 540 - 180 = 360 and the 15dp margin is 45px, so the first item gets left 360 and
        // right 45.
        mLeftPageVisibleWidth = getScreenWidth(view.getContext()) / 2 - viewWidth / 2;

        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if (itemPosition == 0 && itemCount == 1) { // only item: no side margins
            left = 0;
            right = 0;
        } else if (itemPosition == 0) {
            if (mLeftPageVisibleWidth >= dpToPx(mPageMargin)) {
                left = mLeftPageVisibleWidth;
                right = dpToPx(mPageMargin);
            } else {
                // When the half-gap is smaller than the margin, both sides take the half-gap,
                // which is negative if the item is wider than the screen.
                left = right = mLeftPageVisibleWidth;
            }
        } else if (itemPosition == itemCount - 1) {
            if (mLeftPageVisibleWidth >= dpToPx(mPageMargin)) {
                left = dpToPx(mPageMargin);
                right = mLeftPageVisibleWidth;
            } else {
                left = right = mLeftPageVisibleWidth;
            }
        } else {
            left = dpToPx(mPageMargin);
            right = dpToPx(mPageMargin);
        }
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        // Vertical margins are a fixed 10 pixels and are not converted from dp.
        params.setMargins(left, 10, right, 10);
        view.setLayoutParams(params);

        super.getItemOffsets(outRect, view, parent, state);
    }

    private int dpToPx(int dp) {
        // Uses the system display density and adds 0.5 so positive values round to nearest; for
        // example, 15dp at density 2.625 gives 39.875, which truncates to 39.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


}
