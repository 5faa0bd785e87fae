/*
 * An abstract FragmentStateAdapter that adds the public grace-period flag o and a final d() that
 * forwards to the inherited gcFragments.
 */
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * A fragment pager adapter that drops the fragments of pages no longer bound once its grace
 * period ends. o is true during the grace period; d removes the unused fragments.
 */
public abstract class c_2 extends FragmentStateAdapter {
    public boolean o;

    public c_2(FragmentActivity activity) {
        super(activity);
    }

    /**
     * final, so subclasses cannot replace this removal step.
     */
    public final void d() {
        gcFragments();
    }
}
