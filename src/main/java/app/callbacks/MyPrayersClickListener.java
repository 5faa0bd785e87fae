/*
 * Handles clicks on MyPrayersActivity's mood controls, chosen by mode. Mode 0 confirms the choice:
 * it shows the icon for selectedMoodId, hides the mood panel and resets the native ad handle if
 * there is one. Mode 1 shows the panel, and any other mode acts as the back button.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.MyPrayersActivity;

import ads.NativeAdBase;
import app.ui.AppUtils;

public final class MyPrayersClickListener implements View.OnClickListener {
    public final int mode;

    public MyPrayersClickListener(MyPrayersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final MyPrayersActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MyPrayersActivity myPrayersActivity = this.activity;
                // selectedMoodId indexes AppUtils.iconIds directly, so it must stay within that
                // array's range.
                myPrayersActivity.moodImage.setImageResource(AppUtils.iconIds[myPrayersActivity.selectedMoodId]);
                // 4 is INVISIBLE, which hides the panel but keeps its layout space; mode 1 sets 0,
                // VISIBLE, to bring it back.
                myPrayersActivity.moodPanel.setVisibility(4);
                NativeAdBase nativeAdBase = myPrayersActivity.adHandle;
                if (nativeAdBase != null) {
                    nativeAdBase.reset();
                    return;
                }
                return;
            }
            case 1:
                this.activity.moodPanel.setVisibility(0);
                return;
            default:
                this.activity.onBackPressed();
        }
    }
}
