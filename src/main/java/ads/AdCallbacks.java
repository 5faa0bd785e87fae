/*
 * Mutable holder; revenueListener starts null until a caller assigns it.
 */
package ads;

/**
 * The listeners an ad request carries. revenueListener, when set, is told each paid event of the
 * ad; it may be null.
 */
public final class AdCallbacks {
    public OneShotRevenueListener revenueListener;
}
