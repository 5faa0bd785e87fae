/*
 * QuizFragment.scrollToCurrentLevel posts this Runnable several times to jump the level list by a
 * fixed pixel distance. Phases 0 to 3, and any other value, all make the same smoothScrollBy call
 * with duration 0, so the phase only tells the posts apart.
 */
package app.fragment;

public final class DelayedScrollTask implements Runnable {
    public final int phase;
    public final QuizFragment fragment;
    public final int scrollDistance;

    public DelayedScrollTask(QuizFragment fragment, int scrollDistance, int phase) {
        this.phase = phase;
        this.fragment = fragment;
        this.scrollDistance = scrollDistance;
    }

    @Override
    public final void run() {
        switch (phase) {
            case 0:
                fragment.levelList.smoothScrollBy(scrollDistance, 0);
                return;
            case 1:
                fragment.levelList.smoothScrollBy(scrollDistance, 0);
                return;
            case 2:
                fragment.levelList.smoothScrollBy(scrollDistance, 0);
                return;
            default:
                fragment.levelList.smoothScrollBy(scrollDistance, 0);
                return;
        }
    }
}
