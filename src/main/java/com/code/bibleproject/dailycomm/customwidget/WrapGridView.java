/*
 * A GridView that, when its layout height is wrap_content, swaps the parent's height spec for a
 * very large AT_MOST limit, so it grows to fit its rows instead of scrolling.
 */
package com.code.bibleproject.dailycomm.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class WrapGridView extends GridView {
    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // With wrap_content height, measure tall enough to show every row
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height other than wrap_content keeps the parent's spec unchanged.
        super.onMeasure(
            widthMeasureSpec,
            getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST)
                : heightMeasureSpec
        );
    }
}
