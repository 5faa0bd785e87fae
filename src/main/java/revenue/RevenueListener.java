/*
 * Forwards each MAX paid-revenue event to the reward callback of the target native ad. It can
 * clear that callback so later events are ignored.
 */
package revenue;

import ads.AdCallback;
import ads.NativeAdBase;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Revenue listener of a MAX native ad: hands the paid event to the ad's revenue callback (its
 * rewardCallback) with the placement given at show time. Unless keep is set, the callback is
 * cleared after one event. Revenue is reported in USD, as MAX reports it.
 */
public final class RevenueListener implements MaxAdRevenueListener {
    public final Object target;
    public final boolean keep;
    public final String placement;
    public final int kind;

    public RevenueListener(Object target, boolean keep, String placement, int kind) {
        this.target = target;
        this.keep = keep;
        this.placement = placement;
        this.kind = kind;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // target must be a NativeAdBase, or the cast throws ClassCastException.
        NativeAdBase base = (NativeAdBase) target;
        AdCallback callback = base.rewardCallback;
        // With no callback set, including after an earlier event cleared it, the event is dropped.
        if (callback == null) {
            return;
        }
        // The callback is cleared before it is invoked, so with keep false only the first event
        // reaches it, even if the callback triggers another.
        if (!keep) {
            base.rewardCallback = null;
        }
        // getRevenue returns a double, and the cast to float can round off its last digits.
        callback.onRevenue((float) ad.getRevenue(), "USD", ad.getRevenuePrecision(), ad.getNetworkName(),
                ad.getAdUnitId(), ad.getNetworkPlacement(), placement);
    }
}
