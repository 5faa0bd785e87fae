/*
 * ViewPager2 adapter whose pages come from one of six sources, chosen by kind: the fragments lists
 * of BookSelectActivity (0), FavoritesActivity (1), MainActivity (2) or StudyTimeActivity (3), a
 * plain ArrayList (4), or the chapters of a BibleReadFragment (any other kind). createFragment and
 * getItemCount cast host the same way for each kind, so host's type must match kind.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.fragment.BibleReadFragment;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.activity.FavoritesActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.StudyTimeActivity;
import com.code.bibleproject.bible.fragment.BibleContentFragment;

import java.util.ArrayList;

public final class TabFragmentAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final int kind;
    /**
     * host is left mutable because the FragmentActivity constructor never sets it, so it must be
     * given an ArrayList before the pager asks for pages.
     */
    public Object host;

    @Override
    public final Fragment createFragment(int i) {
        switch (kind) {
            case 0:
                BookSelectActivity activity = (BookSelectActivity) host;
                // Kinds 0 to 4 return existing fragment instances from a list whose size is also
                // the page count.
                return (Fragment) activity.fragments.get(i);
            case 1:
                FavoritesActivity activity2 = (FavoritesActivity) host;
                return (Fragment) activity2.fragments.get(i);
            case 2:
                MainActivity activity3 = (MainActivity) host;
                return (Fragment) activity3.fragments.get(i);
            case 3:
                StudyTimeActivity activity4 = (StudyTimeActivity) host;
                return (Fragment) activity4.fragments.get(i);
            case 4:
                ArrayList list = (ArrayList) host;
                return (Fragment) list.get(i);
            default:
                BibleReadFragment fragment = (BibleReadFragment) host;
                // Pages are built on demand, and page i shows chapter i + 1, so position 0 is
                // chapter 1. The newest page is kept as currentFragment.
                fragment.currentFragment = BibleContentFragment.newInstance(i + 1, fragment.pageHandler);
                return fragment.currentFragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return ((BookSelectActivity) host).fragments.size();
            case 1:
                return ((FavoritesActivity) host).fragments.size();
            case 2:
                return ((MainActivity) host).fragments.size();
            case 3:
                return ((StudyTimeActivity) host).fragments.size();
            case 4:
                return ((ArrayList) host).size();
            default:
                return ((BibleReadFragment) host).chapterCount;
        }
    }

    @Override
    public long getItemId(int i) {
        switch (kind) {
            // Kind 5 uses the position as the item id, and every other kind keeps the superclass
            // id.
            case 5: return (long) i;
            default: return super.getItemId(i);
        }
    }

    public TabFragmentAdapter(ForceSplashActivity host, ForceSplashActivity activity, int kind) {
        super(activity);
        this.kind = kind;
        this.host = host;
    }

    public TabFragmentAdapter(FragmentActivity activity) {
        super(activity);
        this.kind = 4;
    }

    public TabFragmentAdapter(Object host, FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
        this.host = host;
    }
}
