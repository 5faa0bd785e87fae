/*
 * Builds the custom view of each MainActivity tab for a TabLayoutMediator, and as an Action
 * triggers the activity's popups. For each position it inflates tab_item_main and compares the
 * position with the ViewPager's current item. It then picks the icon from the selected or
 * unselected array and colours the text red or gray. Only unselected tabs set the second image
 * view's visibility: tab 2 from a stored boolean flag, and tab 4 from the overlay permission check
 * and a stored day key. Selected tabs leave it as the layout defines it.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;

import ads.Action;
import app.storage2.PrefUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.ui.AppUtils;
import app.ui.OverlayPermission;

import java.util.Objects;

public final class MainTabCallback implements TabLayoutMediator.TabConfigurationStrategy, Action {
    public MainTabCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public void onConfigureTab(TabLayout.Tab tabItem, int i) {
        boolean z = MainActivity.isActive;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // The selected state is fixed when this view is built. It is taken from the static
        // viewPager's current item, so the look only changes when the tab is configured again.
        boolean z2 = i == MainActivity.viewPager.getCurrentItem();
        View inflate = mainActivity.getLayoutInflater().inflate(R.layout.tab_item_main, null, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_view);
        TextView textView = (TextView) inflate.findViewById(R.id.text_view_tab_item_binder);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.image_view2_tab_item_binder);
        // position i indexes tabTitles and both icon arrays directly, so each array needs an entry
        // for every tab.
        int[] iArr = mainActivity.tabTitles;
        if (z2) {
            imageView.setImageResource(mainActivity.tabIconsSelected[i]);
            textView.setText(iArr[i]);
            textView.setTextColor(mainActivity.getResources().getColor(R.color.textColorRed));
        } else {
            imageView.setImageResource(mainActivity.tabIconsUnselected[i]);
            textView.setText(iArr[i]);
            textView.setTextColor(mainActivity.getResources().getColor(R.color.textColorGray));
            // The flag defaults to TRUE, so tab 2 shows the second image until that preference is
            // stored as false. Every other unselected tab, tab 4 included, first gets it set to
            // GONE in the else branch.
            if (i == 2 && ((Boolean) PrefUtil.getValue(mainActivity.getApplicationContext(), "r_t_r_d", "k_r_i_f", Boolean.TRUE)).booleanValue()) {
                imageView2.setVisibility(0);
            } else {
                imageView2.setVisibility(8);
            }
            if (i == 4) {
                // Tab 4 shows the second image only when the float window permission is still
                // needed and the stored string differs from AppUtils.getTodayKey(). If the stored
                // value equals today's key it stays GONE. Objects.equals also treats a null on
                // either side safely.
                if (OverlayPermission.needsFloatWindowPermission(mainActivity) && !Objects.equals((String) PrefUtil.getValue(mainActivity, "r_t_r_d", "k_l_m_t_c_d", ""), AppUtils.getTodayKey())) {
                    imageView2.setVisibility(0);
                } else {
                    imageView2.setVisibility(8);
                }
            }
        }
        // setCustomView also refreshes the tab's view.
        tabItem.setCustomView(inflate);
    }

    @Override
    public void invoke() {
        // invoke delegates straight to showPopups, so any Action consumer can trigger the
        // activity's popups.
        this.activity.showPopups();
    }
}
