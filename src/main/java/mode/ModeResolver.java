/*
 * Converts ad location ids into the zero-based indices of the unit-id switch.
 */
package mode;

/**
 * Maps an ad location id (1 app-open, 2 banner, 3 native, 4 interstitial, 5 rewarded) to the
 * index the unit-id switch uses: the location's position counted from 0. Unknown ids give -1.
 */
public final class ModeResolver {
    private ModeResolver() {
    }

    public static int resolve(int locationId) {
        // For example 4, the interstitial, gives 3.
        if (locationId >= 1 && locationId <= 5) {
            return locationId - 1;
        }
        // 0, negative ids and ids above 5 all give -1; for example, 6 gives -1.
        return -1;
    }
}
