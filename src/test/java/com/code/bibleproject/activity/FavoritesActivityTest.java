/*
 * Marks one morning prayer as a favourite through MNPrayerHelper and opens FavoritesActivity. The
 * test checks that the first of its three tabs lists that prayer with its date and that tapping
 * the row opens MorningAndNightPrayerActivity for that day. PlanPrayerSupport clears stored state
 * before each test and supplies the launch, wait and started-intent helpers.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import favorite.list.MorningPrayerFavoriteFragment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    @Test
    public void favouriteMorningPrayerIsListedAndOpens() {
        // Year 2027, month 3 and day 5 come back as the row's "2027/03/05" text and as DATE_DAY 5
        // in the opening intent.
        MNPrayerHelper.setConfPrayerItem_IsFavorite(2027, 3, 5, true, true);
        FavoritesActivity a = PlanPrayerSupport.launch(FavoritesActivity.class, PlanPrayerSupport.intent(FavoritesActivity.class));
        assertEquals(3, a.tabLayout.getTabCount());
        MorningPrayerFavoriteFragment morning = (MorningPrayerFavoriteFragment) a.fragments.get(0);
        // The fragment fills its RecyclerView after launch, so the test polls until the first view
        // holder is bound.
        assertTrue(PlanPrayerSupport.waitFor(() -> morning.recyclerView != null
                && morning.recyclerView.findViewHolderForAdapterPosition(0) != null));
        RecyclerView list = morning.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dailyDevotion_date);
        assertEquals("2027/03/05", date.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = PlanPrayerSupport.started(MorningAndNightPrayerActivity.class);
        assertEquals(5, open.getIntExtra("DATE_DAY", 0));
        assertTrue(open.getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", false));
    }
}
