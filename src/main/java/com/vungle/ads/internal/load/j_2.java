/*
 * A Runnable whose kind selects one of two jobs, with target, first and second holding that job's
 * objects. It is built with all its inputs, so it can run later on whatever thread it is posted
 * to.
 */
package com.vungle.ads.internal.load;

import android.view.View;

import app.media.EventDispatcher;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * Posted task with two uses, picked by kind. 4: a step of the daily reward reveal (target the
 * DailyRewardView, first the revealed view, second the follow-up action): the view is shown, then
 * the action runs. 5: tells one media source listener (first) that upstream data was discarded
 * (target the EventDispatcher, second the MediaLoadData).
 */
public final class j_2 implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public j_2(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 4 takes the media branch, so the three objects must have that
        // branch's types or the casts throw ClassCastException.
        switch (kind) {
            case 4: {
                View view = (View) first;
                // Either object may be null, and that step is then skipped.
                if (view != null) {
                    // The view is made visible before the action runs, so the action sees it on
                    // screen.
                    view.setVisibility(View.VISIBLE);
                }
                Runnable action = (Runnable) second;
                if (action != null) {
                    action.run();
                }
                break;
            }
            default: {
                EventDispatcher dispatcher = (EventDispatcher) target;
                ((MediaSourceEventListener) first).onUpstreamDiscarded(
                        dispatcher.windowIndex, dispatcher.mediaPeriodId, (MediaLoadData) second);
                break;
            }
        }
    }
}
