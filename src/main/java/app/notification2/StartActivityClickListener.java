/*
 * Click handler that starts the stored intent and then reports the stored clickView to the
 * analytics tracker.
 */
package app.notification2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import network.AnalyticsTracker;
public final class StartActivityClickListener implements View.OnClickListener {

    public final int type;
    public final Context context;
    public final Intent intent;
    public final View clickView;

    public StartActivityClickListener(Context context, Intent intent, View clickView, int type) {
        this.type=type;
        this.context=context;
        this.intent=intent;
        this.clickView=clickView;
    }

    @Override
    public void onClick(View view) {
        // No flags are added here, so starting from a non-Activity context needs the intent to
        // carry the new-task flag already.
        context.startActivity(intent);
        AnalyticsTracker.trackClick(context,clickView);
    }
}
