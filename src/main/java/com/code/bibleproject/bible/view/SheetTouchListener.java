/*
 * Routes touch events by selector: 0 casts the target to a ListView for
 * AudioTypeSheet.disallowParentIntercept, and any other value casts it to TimerSheet for
 * handleListTouch; the handler's boolean is returned as the consumed flag.
 */
package com.code.bibleproject.bible.view;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public final class SheetTouchListener implements View.OnTouchListener {
    public final int selector;
    /**
     * Typed as KeyEvent.Callback, which both View and Dialog implement, so one field can hold
     * either target; a target that doesn't match its selector throws ClassCastException on the
     * first touch.
     */
    public final KeyEvent.Callback target;

    public SheetTouchListener(KeyEvent.Callback target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (selector) {
            case 0:
                return AudioTypeSheet.disallowParentIntercept((ListView) this.target, view, motionEvent);
            default:
                return TimerSheet.handleListTouch((TimerSheet) this.target, view, motionEvent);
        }
    }
}
