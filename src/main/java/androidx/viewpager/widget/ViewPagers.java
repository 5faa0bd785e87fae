/*
 * Public static bridges in ViewPager's own package that forward to ViewPager's setScrollState and
 * populate, for callers outside that package.
 */
package androidx.viewpager.widget;

/**
 * Reaches the pager steps that ViewPager keeps to its own package, for the task that ends a
 * scroll: setting the scroll state and laying the pages out again.
 */
public final class ViewPagers {

    /**
     * No instances; only the static forwarders are used.
     */
    private ViewPagers() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
