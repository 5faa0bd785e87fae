/*
 * Responds to each scroll of the level list by asking the fragment to update every visible row.
 * The list gives the first visible row and the count, and the fragment redraws those rows by
 * index.
 */
package scroll;

import android.widget.AbsListView;

import app.fragment.QuizFragment;

/**
 * Scroll listener of the quiz map's level list (mode 1): while it scrolls, every visible row is
 * refreshed, which moves the "current level" button and switches the background as levels pass
 * the middle of the screen.
 */
public final class LevelListScrollListener implements AbsListView.OnScrollListener {

    public final QuizFragment fragment;
    public final int mode;

    public LevelListScrollListener(QuizFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // only the positions matter, which onScroll reports
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The list can report zero visible rows before layout, and getView is null once the
        // fragment's view is destroyed. In both cases nothing is updated.
        if (visibleItemCount == 0 || fragment.getView() == null) {
            return;
        }
        // The row is also capped at totalItemCount. For example, first 5, visible 4 and total 7
        // update only rows 5 and 6.
        for (int row = firstVisibleItem; row < firstVisibleItem + visibleItemCount && row < totalItemCount; row++) {
            fragment.updateLevelItems(row);
        }
    }
}
