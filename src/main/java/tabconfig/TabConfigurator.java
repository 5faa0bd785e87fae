/*
 * Names each tab of a linked tab bar from its page position.
 */
package tabconfig;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab titles of a tab bar linked to a ViewPager2. Kind 13 is the favourites screen: morning
 * prayers, night prayers and devotions, in page order.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Positions 0 and 1 get their own titles, and any later position gets the devotions title,
        // so the pager's page order must match this one.
        if (position == 0) {
            tab.setText(R.string.card_morning_prayer_label);
        } else if (position == 1) {
            tab.setText(R.string.night_prayer_label);
        } else {
            tab.setText(R.string.devotion_card_title);
        }
    }
}
