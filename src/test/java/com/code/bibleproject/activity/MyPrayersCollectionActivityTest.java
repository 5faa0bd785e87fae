/*
 * Covers the saved prayers collection end to end. Two prayers are stored through the editor, and
 * the list is filtered by search text. A row opens the editor for the matching prayer, and
 * deleting through the confirm dialog leaves one prayer in storage.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.code.bibleproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyPrayersCollectionActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    @Test
    public void savedPrayersAreSearchedEditedAndDeleted() {
        MyPrayersActivityTest.save("Lord, give me rest", 2);
        MyPrayersActivityTest.save("Thank you for today", 1);
        MyPrayersCollectionActivity a = PlanPrayerSupport.launch(MyPrayersCollectionActivity.class,
                PlanPrayerSupport.intent(MyPrayersCollectionActivity.class));
        assertEquals(View.GONE, a.emptyView.getVisibility());
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());

        a.searchView.setQuery("rest", false);
        // Idling lets the work the search posts to the main looper reach the adapter before the
        // count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());

        View row = a.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // the row names the mood chosen in the panel (the third mood)
        assertEquals("Peaceful", ((android.widget.TextView) row.findViewById(R.id.count_text)).getText().toString());
        row.findViewById(R.id.divider_view_collection_adapter).performClick();
        // The editor is opened with the id of the prayer shown at position 0, so the row and the
        // intent must name the same stored prayer.
        int id = PlanPrayerSupport.started(MyPrayersActivity.class).getIntExtra("MY_PRAYER_ENTITY_ID", -1);
        assertEquals(((prayer.Prayer) a.adapter.items.get(0)).id, id);

        row.findViewById(R.id.left_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        // Storage is read only after idling, so the delete has run by then. One of the two prayers
        // remains.
        ShadowLooper.idleMainLooper();
        assertEquals(1, new app.dispatch3.ActionHandler(a).getAllPrayers().size());
    }
}
