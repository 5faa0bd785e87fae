/*
 * A separate holder type for year bars that reuses the day bar's spacer, bar and label fields
 * unchanged.
 */
package app.calendar.holders;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One bar of the yearly reading-time chart; the same views as a day bar.
 */
public class YearStatHolder extends DayStatHolder {
    public YearStatHolder(@NonNull View itemView) {
        super(itemView);
    }
}
