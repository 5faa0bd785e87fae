/*
 * Single abstract method with seven parameters, so a lambda can implement it; the revenue arrives
 * as a float.
 */
package ads;

/**
 * Receives the revenue of one paid ad impression. The controller clears it after the first call.
 */
public interface OneShotRevenueListener {
    void onRevenue(float revenue, String currency, String precision, String networkName,
            String adUnitId, String networkPlacement, String adTag);
}
