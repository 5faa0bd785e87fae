/*
 * Click listener for one mood option in MyPrayersActivity. The mode field carries that option's
 * mood index, which goes to selectMood and is then stored as selectedMoodId.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.MyPrayersActivity;

public final class MoodSelectListener implements View.OnClickListener {
    public MoodSelectListener(MyPrayersActivity myPrayersActivity, int i) {
        this.activity = myPrayersActivity;
        this.mode = i;
    }

    public final MyPrayersActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        int[] iArr = MyPrayersActivity.MOOD_VIEW_IDS;
        MyPrayersActivity myPrayersActivity = this.activity;
        int i = this.mode;
        myPrayersActivity.selectMood(i);
        // selectedMoodId is written after selectMood returns, so selectMood still sees the
        // previous selection in that field.
        myPrayersActivity.selectedMoodId = i;
    }
}
