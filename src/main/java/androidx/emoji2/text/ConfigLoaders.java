/*
 * A static bridge placed in the emoji package, so outside code can call the config's package-level
 * loader getter.
 */
package androidx.emoji2.text;

/**
 * Reaches the metadata loader of an EmojiCompat config, which the library keeps to its own
 * package; the emoji initializer kind of ads.DispatchTask starts the load through it.
 */
public final class ConfigLoaders {
    private ConfigLoaders() {}

    public static EmojiCompat.MetadataRepoLoader loader(EmojiCompat.Config config) {
        return config.getMetadataRepoLoader();
    }
}
