/*
 * One class serving three roles, picked by constructor. The Context form opens a shared daily_comm
 * Room database on first use and keeps its DAO in target for recordEvent and countForDay. The
 * RoomDatabase form just keeps the database. The owner-and-kind form acts as a search or
 * permission listener. The search callbacks check for kind 13 before casting owner, while the ad
 * and prompt methods assume the owner has the right type.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.code.bibleproject.activity.ClassificationSearchActivity;
import com.code.bibleproject.classification_story.ModelClassificationStory;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;

import java.util.List;

import app.date.DateKey;
import app.tasks.BatchState;
import daily.DailyRecord;
import permission.PermissionCallback;

/**
 * A small multi-purpose object:
 * <ul>
 * <li>built with a Context: the repository of the daily tasks (daily_comm); {@link #target} holds
 * its data access object;</li>
 * <li>built with a database: a handle on that database, held in {@link #target};</li>
 * <li>built with an owner and a kind: a listener whose kind says what it does (3 the flow of a
 * rewarded ad, 13 the query of the story search screen, 14 the main screen's notification
 * prompt).</li>
 * </ul>
 */
public final class ActionDispatcher implements SearchView.OnQueryTextListener, PermissionCallback {

    public final int kind;
    /** Whoever built this listener (kind 3: the rewarded ad state; 13, 14: the screen). */
    public final Object owner;
    /** The data access object, the database, or what a listener acts on. */
    public Object target;

    /** The repository of the daily tasks; opens the daily_comm database on first use. */
    public ActionDispatcher(Context context) {
        // The value -1 marks the repository and database forms; no listener kind uses it, so the
        // search callbacks return false for these objects.
        this.kind = -1;
        this.owner = context;
        // The DAO is fetched once and kept, and its database stays open in the shared static
        // instance.
        BatchState access = dailyComm(context).getDailyCommDao();
        this.target = access;
    }

    /** A handle on a database (the version database reads through it). */
    public ActionDispatcher(RoomDatabase database) {
        this.kind = -1;
        this.owner = database;
        this.target = database;
    }

    public ActionDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
    }

    private static DailyCommDatabase dailyComm(Context context) {
        // Locking on the class object makes the null check and the build one step, so two threads'
        // first calls cannot build two databases.
        synchronized (DailyCommDatabase.class) {
            if (DailyCommDatabase.instance == null) {
                // The application context is used so the static database does not keep the calling
                // screen alive. Main-thread queries are allowed because recordEvent and
                // countForDay call the DAO directly on the caller's thread.
                DailyCommDatabase.instance = Room.databaseBuilder(context.getApplicationContext(),
                                DailyCommDatabase.class, "daily_comm.db")
                        .allowMainThreadQueries()
                        .build();
            }
            return DailyCommDatabase.instance;
        }
    }

    // ---------------------------------------------------------------- daily tasks

    /**
     * Marks one of the day's tasks done: 2 morning prayer, 3 night prayer, 4 devotion, 5 Bible
     * reading, 6 quiz. Other kinds change nothing.
     */
    public void recordEvent(int year, int month, int day, int task) {
        BatchState access = (BatchState) target;
        DailyRecord record = access.getRecord(year, month, day);
        // A day with no row yet gets a fresh record, which is then passed to saveRecord.
        if (record == null) {
            record = new DailyRecord(year, month, day);
        }
        switch (task) {
            case 2:
                record.morningDone = 1;
                break;
            case 3:
                record.nightDone = 1;
                break;
            case 4:
                record.devotionDone = 1;
                break;
            case 5:
                record.readDone = 1;
                break;
            case 6:
                record.quizDone = 1;
                break;
            // Returning before saveRecord means an unknown task writes nothing. For example, task
            // 7 on a day with no row leaves the table untouched.
            default:
                return;
        }
        access.saveRecord(record);
    }

    /** How many of the day's five tasks are done. */
    public int countForDay(DateKey date) {
        DailyRecord record = ((BatchState) target).getRecord(date.year, date.month, date.day);
        return record == null ? 0 : record.doneCount();
    }

    // ---------------------------------------------------------------- kind 3: rewarded ad flow

    /** The rewarded ad was closed: its flow goes on. */
    public void resumeFlow() {
        b_2.flowEnded();
    }

    /** The rewarded ad granted its reward. */
    public void onRewarded() {
        b_2.rewardEarned();
    }

    // ---------------------------------------------------------------- kind 13: story search

    /** Shows the stories matching the submitted text in place of the recommendations. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false for other kinds lets the SearchView do its default submit handling.
        if (kind != 13) {
            return false;
        }
        ClassificationSearchActivity activity = (ClassificationSearchActivity) owner;
        List results = ModelClassificationStory.searchShowStoryData(query);
        // The activity's chapterList and the adapter's items point to the same results list, and
        // then the adapter is told to redraw everything.
        activity.searching = true;
        activity.chapterList = results;
        activity.chapterAdapter.items = results;
        activity.chapterAdapter.notifyDataSetChanged();
        // Exactly one of the result list and the empty view is visible. A query with no matches
        // shows the empty view and hides both lists.
        activity.chapterRecycler.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        activity.emptyView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        activity.recommendRecycler.setVisibility(View.GONE);
        return true;
    }

    /** Clearing the text brings the recommendations back. */
    @Override
    public boolean onQueryTextChange(String text) {
        // Only a change to empty text restores the recommendations. Typing more text returns false
        // and leaves the current results in place until the next submit.
        if (kind != 13 || !text.isEmpty()) {
            return false;
        }
        ClassificationSearchActivity activity = (ClassificationSearchActivity) owner;
        activity.searching = false;
        activity.chapterRecycler.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.recommendRecycler.setVisibility(View.VISIBLE);
        return true;
    }

    // ---------------------------------------------------------------- kind 14: main notification prompt

    /** The prompt was turned down. */
    @Override
    public void onNegativeClick() {
        // The owner must be a Context here or the cast fails. Each of the three prompt callbacks
        // passes its own fixed name and null to m_2.a.
        m_2.a((Context) owner, "A_N_P_IA_G", null);
    }

    /** The prompt's positive action was taken. */
    @Override
    public void onPositiveClick() {
        m_2.a((Context) owner, "A_N_P_S_G", null);
    }

    /** The prompt was shown. */
    @Override
    public void onShown() {
        m_2.a((Context) owner, "A_N_G_S", null);
    }
}
