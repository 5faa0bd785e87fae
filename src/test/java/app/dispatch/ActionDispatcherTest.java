/*
 * Tests ActionDispatcher.recordEvent, which takes a year, month, day and task number. Each result
 * is read back through the DailyRecord kept by its target, a BatchState. The tests check that each
 * task sets only its own flag, that a repeat does not count twice, and that an unknown number
 * leaves no record. countForDay must agree with the flags.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.date.DateKey;
import app.tasks.BatchState;

import com.code.bibleproject.activity.DailyStorySupport;

import daily.DailyRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily_comm record: which of the five daily tasks are done on a day. */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    /**
     * Two distinct days, so that a count for one can be checked not to spill into the other.
     */
    private static final DateKey DAY = new DateKey(2027, 2, 28);
    private static final DateKey NEXT_DAY = new DateKey(2027, 3, 1);
    private ActionDispatcher tasks;

    @Before
    public void setUp() {
        DailyStorySupport.reset();
        tasks = new ActionDispatcher(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachTaskDoneIsAddedToTheDaysRecordOnce() {
        tasks.recordEvent(DAY.year, DAY.month, DAY.day, 3); // night prayer
        tasks.recordEvent(DAY.year, DAY.month, DAY.day, 5); // Bible reading
        // Recording reading a second time leaves readDone at 1, so each flag is set rather than
        // counted up.
        tasks.recordEvent(DAY.year, DAY.month, DAY.day, 5);
        DailyRecord record = ((BatchState) tasks.target).getRecord(DAY.year, DAY.month, DAY.day);
        assertEquals(0, record.morningDone);
        assertEquals(1, record.nightDone);
        assertEquals(0, record.devotionDone);
        assertEquals(1, record.readDone);
        assertEquals(0, record.quizDone);
        // countForDay gives the number of done tasks, 2 here, and 0 for a day that has no record.
        assertEquals(2, tasks.countForDay(DAY));
        assertEquals(0, tasks.countForDay(NEXT_DAY));
    }

    @Test
    public void anUnknownTaskRecordsNothing() {
        // 7 is outside the task numbers used, so not even an empty record is made and getRecord
        // returns null.
        tasks.recordEvent(DAY.year, DAY.month, DAY.day, 7);
        assertNull(((BatchState) tasks.target).getRecord(DAY.year, DAY.month, DAY.day));
        assertEquals(0, tasks.countForDay(DAY));
    }
}
