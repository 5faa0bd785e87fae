/*
 * Looks up the tapped day's record in the BatchState the activity has loaded and hands it to the
 * activity to redraw its markers.
 */
package N6;

import com.code.bibleproject.activity.DailyCommActivity;

import app.tasks.BatchState;
import listeners.DateSelectListener;

/**
 * Day-tap listener of the daily-tasks calendar (mode 6): shows the five task markers of the
 * tapped day.
 */
public final class c_2 implements DateSelectListener {

    public final DailyCommActivity activity;
    public final int mode;

    public c_2(DailyCommActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * dataLoader.target is cast to BatchState on every tap, so it must hold one before the first
     * date is picked.
     */
    @Override
    public void onDateSelected(int year, int month, int day) {
        // the record of a day with nothing done is null, which shows every marker empty
        activity.updateMarkers(((BatchState) activity.dataLoader.target).getRecord(year, month, day));
    }
}
