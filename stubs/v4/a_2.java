// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package v4;

/** Makes a provider give the same value each time; here the provider is returned as it is. */
public final class a_2 {
    private a_2() {
    }

    public static Object a(Object provider) {
        return provider;
    }
}
