/*
 * Lets a tab-labelling lambda serve as TabLayoutMediator's configuration strategy by passing each
 * tab and its position on to addLabel.
 */
package app.tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Sets the text of a tab when the tab layout is linked to its pager.
 */
public interface TabLabeler extends TabLayoutMediator.TabConfigurationStrategy {
    /**
     * position is the page index, counted from 0, of the pager page that the tab stands for.
     */
    void addLabel(TabLayout.Tab tab, int position);

    /** The mediator asks for each tab as it is created; the label comes from addLabel. */
    @Override
    default void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        addLabel(tab, position);
    }
}
