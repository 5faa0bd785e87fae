/*
 * Wraps a FragmentMaxLifecycleEnforcer and forwards b(force) unchanged to its
 * updateFragmentMaxLifecycle.
 */
package androidx.viewpager2.adapter;

/**
 * Handle on a FragmentStateAdapter's lifecycle enforcer for page-change callbacks outside this
 * package: b asks it to bring the pages' maximum lifecycle states up to date (force: even when the
 * primary item did not change).
 */
public final class b_2 {
    final FragmentStateAdapter.FragmentMaxLifecycleEnforcer enforcer;

    /**
     * The constructor is package-private, so only code in androidx.viewpager2.adapter can create a
     * handle around an enforcer.
     */
    b_2(FragmentStateAdapter.FragmentMaxLifecycleEnforcer enforcer) {
        this.enforcer = enforcer;
    }

    public void b(boolean force) {
        enforcer.updateFragmentMaxLifecycle(force);
    }
}
