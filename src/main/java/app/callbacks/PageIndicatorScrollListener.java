/*
 * Scroll listener for ImageChooseActivity's image list. On every scroll it reads the first visible
 * positions from the layout manager it was given, and uses them to keep the activity's counter
 * text and selectedIndex in step with the image on screen.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.activity.ImageChooseActivity;

public final class PageIndicatorScrollListener extends RecyclerView.OnScrollListener {
    public PageIndicatorScrollListener(ImageChooseActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    public final ImageChooseActivity activity;
    public final LinearLayoutManager layoutManager;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // The super call runs the base class's onScrolled before the counter is updated.
        super.onScrolled(recyclerView, i, i2);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        ImageChooseActivity activity = this.activity;
        // The first fully visible item is used first. Only when no item is fully visible (-1) does
        // it fall back to the first partly visible one. When both are -1, as with an empty list,
        // neither the counter nor selectedIndex changes.
        if (findFirstCompletelyVisibleItemPosition != -1) {
            // Positions are 0-based, so the counter adds one: position 2 with an imageCount of 10
            // shows 3/10.
            activity.counterText.setText((findFirstCompletelyVisibleItemPosition + 1) + "/" + activity.imageCount);
            activity.selectedIndex = findFirstCompletelyVisibleItemPosition;
        } else if (findFirstVisibleItemPosition != -1) {
            activity.counterText.setText((findFirstVisibleItemPosition + 1) + "/" + activity.imageCount);
            activity.selectedIndex = findFirstVisibleItemPosition;
        }
    }
}
