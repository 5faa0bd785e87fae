/*
 * Answers whether one daily task is done today. Each call builds a new ActionDispatcher, treats
 * its target as a BatchState and asks it for the record of today's date, then reads the flag for
 * the given kind.
 */
package app.activity;

import android.content.Context;

import app.date.DateKey;
import app.dispatch.ActionDispatcher;
import app.tasks.BatchState;
import app.ui.AppUtils;
import daily.DailyRecord;

/**
 * Today's state of a daily task, read from the daily_comm record. Kinds: 1 morning prayer,
 * 2 night prayer, 4 daily devotion, 5 Bible reading, 6 quiz.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** True when the task of this kind is marked done (1) in today's record. */
    public static boolean isDone(int kind, Context context) {
        DateKey today = AppUtils.today();
        // The record is looked up by the year, month and day from AppUtils.today(), so a call
        // after midnight reads the new day's record.
        DailyRecord record = ((BatchState) new ActionDispatcher(context).target).getRecord(today.year, today.month, today.day);
        // No record for today means nothing has been done yet, so every kind gives false.
        if (record == null) {
            return false;
        }
        switch (kind) {
            case 1:
                return record.morningDone == 1;
            case 2:
                return record.nightDone == 1;
            case 4:
                return record.devotionDone == 1;
            case 5:
                return record.readDone == 1;
            case 6:
                return record.quizDone == 1;
            // Kind 3 and any other unknown kind are never done.
            default:
                return false;
        }
    }
}
