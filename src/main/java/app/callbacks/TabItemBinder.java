/*
 * Tab selection listener with three roles set by kind: toggling the sort button and refreshing the
 * chapter or verse page on a BookSelectActivity (0), restyling MainActivity's custom tab views and
 * storing preference flags that show or hide a third image (1), or keeping a ViewPager on the
 * selected tab (any other kind). host must be the type that its kind casts to. Reselecting a tab
 * does nothing in any kind.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.storage2.PrefUtil;
import com.google.android.material.tabs.TabLayout;
import app.ui.AppUtils;
import app.ui.OverlayPermission;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.bible.fragment.ChapterSelectFragment;
import com.code.bibleproject.bible.fragment.VerseSelectFragment;

import java.util.Objects;

public final class TabItemBinder implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final KeyEvent.Callback host;

    public TabItemBinder(KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                return;
            case 1:
                // The custom view must hold the text and image views looked up below, or the calls
                // on them fail.
                View view = tab.getCustomView();
                int i = tab.getPosition();
                final TextView textView = (TextView) view.findViewById(2131363651);
                final ImageView imageView = (ImageView) view.findViewById(2131363652);
                final ImageView imageView2 = (ImageView) view.findViewById(2131363405);
                MainActivity mainActivity = (MainActivity) host;
                textView.setTextColor(mainActivity.getResources().getColor(2131100949));
                // tabIconsUnselected and tabIconsSelected are indexed by tab position, so each
                // needs one entry per tab.
                imageView.setImageResource(mainActivity.tabIconsUnselected[i]);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0: {
                int position = tab.getPosition();
                BookSelectActivity activity = (BookSelectActivity) host;
                // The sort button is hidden on the chapter (1) and verse (2) tabs and shown on every
                // other tab.
                if (position == 2) {
                    activity.sortButton.setVisibility(4);
                    VerseSelectFragment fragment = (VerseSelectFragment) activity.fragments.get(2);
                    // getContext() is null until the fragment is attached, so the refresh is
                    // skipped for a page that has not been created yet.
                    if (fragment.getContext() != null) {
                        fragment.refreshData();
                    }
                } else if (position == 1) {
                    activity.sortButton.setVisibility(4);
                    ChapterSelectFragment fragment = (ChapterSelectFragment) activity.fragments.get(1);
                    if (fragment.getContext() != null) {
                        fragment.refreshData();
                    }
                } else {
                    activity.sortButton.setVisibility(0);
                }
                return;
            }
            case 1: {
                View view = tab.getCustomView();
                int i = tab.getPosition();
                TextView textView = (TextView) view.findViewById(2131363651);
                ImageView imageView = (ImageView) view.findViewById(2131363652);
                ImageView imageView2 = (ImageView) view.findViewById(2131363405);
                MainActivity mainActivity = (MainActivity) host;
                // Selected and unselected tabs use different colour and icon resources, and
                // onTabUnselected swaps them back.
                textView.setTextColor(mainActivity.getResources().getColor(2131100948));
                imageView.setImageResource(mainActivity.tabIconsSelected[i]);
                if (i == 2) {
                    // Visiting tab 2 stores Boolean.FALSE under k_r_i_f in r_t_r_d, and the check
                    // further down reads the same key with Boolean.TRUE as its fallback.
                    PrefUtil.saveValue(mainActivity.getApplicationContext(), "r_t_r_d", "k_r_i_f", Boolean.FALSE, Boolean.TRUE);
                } else if (i == 4) {
                    // Tab 4 records the key from AppUtils.getTodayKey under k_l_m_t_c_d.
                    PrefUtil.saveValue(mainActivity, "r_t_r_d", "k_l_m_t_c_d", AppUtils.getTodayKey(), "");
                    if (OverlayPermission.needsFloatWindowPermission(mainActivity)
                            && !Objects.equals((String) PrefUtil.getValue(mainActivity, "r_t_r_d", "k_l_m_t_c_d", ""), AppUtils.getTodayKey())) {
                        imageView2.setVisibility(0);
                    } else {
                        imageView2.setVisibility(8);
                    }
                }
                if (i == 2 && (Boolean) PrefUtil.getValue(mainActivity.getApplicationContext(), "r_t_r_d", "k_r_i_f", Boolean.TRUE)) {
                    imageView2.setVisibility(0);
                } else {
                    imageView2.setVisibility(8);
                }
                return;
            }
            default:
                ((ViewPager) host).setCurrentItem(tab.getPosition());
                return;
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
