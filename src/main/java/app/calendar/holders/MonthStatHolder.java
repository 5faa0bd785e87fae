/*
 * A separate holder type for month bars that reuses the day bar's spacer, bar and label fields
 * unchanged.
 */
package app.calendar.holders;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One bar of the monthly reading-time chart; the same views as a day bar.
 */
public class MonthStatHolder extends DayStatHolder {
    public MonthStatHolder(@NonNull View itemView) {
        super(itemView);
    }
}
