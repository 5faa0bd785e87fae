/*
 * Click handler that opens the activity described by a NotifyContent's intent and reports the
 * click; type 1 also preselects a mood on a copy of that intent.
 */
package app.notification2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import network.AnalyticsTracker;
public final class MoodRecordClickListener implements View.OnClickListener {

    public final int type;
    public final Context context;
    public final View clickView;
    public final NotifyContent holder;

    public MoodRecordClickListener(NotifyContent objHolder, Context context, View clickView, int type) {
        this.type = type;
        this.holder = objHolder;
        this.context = context;
        this.clickView = clickView;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            // Opens a copy of the holder's intent with mood 4 preselected.
            Intent intent = new Intent((Intent) holder.intent);
            intent.putExtra("MY_PRAYER_CUR_MOOD_ID", 4);
            intent.putExtra("nt_t", 3);
            // The new-task flag lets the start succeed when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            AnalyticsTracker.trackClick(context,clickView);
            return;
        }
        ((Intent) holder.intent).putExtra("nt_t", 3);
        ((Intent) holder.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity((Intent) holder.intent);
        AnalyticsTracker.trackClick(context,clickView);
    }
}
