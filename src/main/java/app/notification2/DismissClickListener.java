/*
 * Click handler whose only action is reporting the stored clickView, not the view passed to
 * onClick, to the analytics tracker.
 */
package app.notification2;

import android.content.Context;
import android.view.View;

import network.AnalyticsTracker;
public final class DismissClickListener implements View.OnClickListener {

    public final int type;
    public final Context context;
    public final View clickView;

    public DismissClickListener(Context context, View clickView, int type) {
        this.type = type;
        this.context = context;
        this.clickView = clickView;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.trackClick(context,clickView);
    }
}
