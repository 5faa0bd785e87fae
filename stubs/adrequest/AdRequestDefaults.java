package adrequest;

/**
 * Stand-in for the store client's fixed results. defaultRequest is the answer given when the
 * service did not reply in time (code -3).
 */
public final class AdRequestDefaults {
    public static final AdRequest2 defaultRequest = new AdRequest2(-3, "Timeout communicating with service.");

    private AdRequestDefaults() {
    }
}
