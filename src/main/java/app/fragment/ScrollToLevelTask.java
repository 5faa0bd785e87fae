/*
 * scrollToCurrentLevel posts this Runnable to scroll the level list over 200 ms. The distance is
 * the chosen level's offset in its row, minus half the screen height, plus the height of
 * levelView.
 */
package app.fragment;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollToLevelTask implements Runnable {
    public final QuizFragment fragment;
    public final int[] levelOffsets;
    public final int targetIndex;
    public final int offset;
    public final View levelView;

    public ScrollToLevelTask(QuizFragment fragment, int[] levelOffsets, int targetIndex, int offset, View levelView) {
        this.fragment = fragment;
        this.levelOffsets = levelOffsets;
        this.targetIndex = targetIndex;
        this.offset = offset;
        this.levelView = levelView;
    }

    @Override
    public final void run() {
        AbsListView levelList = fragment.levelList;
        // offset holds the display height: with levelOffsets[targetIndex] at 300, a screen 1920
        // tall and levelView 120 tall, the list scrolls 300 - 960 + 120 = -540 px, toward position
        // 0.
        int top = levelOffsets[targetIndex] - (offset / 2);
        levelList.smoothScrollBy(levelView.getHeight() + top, 200);
    }
}
