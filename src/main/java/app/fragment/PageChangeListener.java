/*
 * Updates the reading fragment's header when the chapter pager settles on a page. It records the
 * one-based chapter in spareCount and writes the book name and chapter number into their views.
 * Both kinds behave the same, and scroll events are ignored.
 */
package app.fragment;

import androidx.viewpager2.widget.ViewPager2;

// Page swipe listener
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BibleReadFragment host;
    /**
     * Every value takes the same path in onPageSelected.
     */
    public final int kind;

    public PageChangeListener(BibleReadFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        switch (kind) {
            case 0:
                BibleReadFragment fragment = host;
                // Pages are zero-based and chapters are one-based, so page 0 shows chapter "1" and
                // page 4 shows "5".
                fragment.spareCount = i + 1;
                // The book name is rewritten from fragment.bookName on each selection, so the
                // header follows whatever that field holds.
                fragment.bookNameView.setText(fragment.bookName);
                fragment.chapterView.setText(String.valueOf(fragment.spareCount));
                break;
            default:
                BibleReadFragment fragment2 = host;
                fragment2.spareCount = i + 1;
                fragment2.bookNameView.setText(fragment2.bookName);
                fragment2.chapterView.setText(String.valueOf(fragment2.spareCount));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
