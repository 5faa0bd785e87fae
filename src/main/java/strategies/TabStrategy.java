/*
 * Names each tab of a linked tab bar from its page position.
 */
package strategies;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab titles of a tab bar linked to a ViewPager2. Kind 16 is the study-time screen: reading
 * calendar, weekly time and monthly time, in page order.
 */
public final class TabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Positions 0 and 1 get their own titles, and every later position gets the monthly title,
        // so the pager must list its pages in this same order.
        if (position == 0) {
            tab.setText(R.string.study_time_tab_calendar);
        } else if (position == 1) {
            tab.setText(R.string.study_time_tab_week);
        } else {
            tab.setText(R.string.study_time_tab_month);
        }
    }
}
