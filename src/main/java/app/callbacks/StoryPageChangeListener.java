package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.code.bibleproject.activity.ClassificationStoryActivity;

public final class StoryPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ClassificationStoryActivity activity;

    public StoryPageChangeListener(ClassificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The raw pager position is mapped through getRealPosition, so highlightIndicator gets the
        // adapter's real index instead of the pager index.
        activity.highlightIndicator(activity.bannerAdapter.getRealPosition(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
