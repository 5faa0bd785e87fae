package loaded;

/**
 * An ad that finished loading and waits in the loader's cache until it is shown.
 */
public class LoadedAd {
}
