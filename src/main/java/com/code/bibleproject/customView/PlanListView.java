/*
 * Measures the list against an AT_MOST height of Integer.MAX_VALUE >> 2, so it measures every row
 * and reports their combined height.
 */
package com.code.bibleproject.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PlanListView extends ListView {
    public PlanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置了wrap_content
        //设置Integer.MAX_VALUE>>2的精度(不用MeasureSpec.UNSPECIFIED是因为这个限制了数值,没有size)
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
