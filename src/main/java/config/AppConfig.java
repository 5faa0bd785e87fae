/*
 * Picks the content language from the device locale once, when the class is first used, and keeps
 * the enum and its code together.
 */
package config;

import java.util.Locale;

import settings.Language;

/**
 * App-wide settings: the content language (EN by default; ES, PT and FR follow the device
 * locale) and its code as the models compare against, and the parameters of the content URLs
 * that are passed with ad requests.
 */
public final class AppConfig {

    /** The content language; MainApplication sets it again from the app's locale at start-up. */
    public static Language language = Language.EN;

    /** The language's two-letter code ("en", "es", "pt", "fr"), as data files name it. */
    public static String languageCode = "en";

    /** App name and site base used in the content URLs given to ad requests. */
    public static String appName = "bibleproject";
    public static String baseUrl = "https://content.example";

    static {
        // Only es, pt and fr have content of their own; any other locale keeps English.
        String code = Locale.getDefault().getLanguage();
        // Locale.getLanguage gives a lowercase code without the region, so Spanish from Spain or
        // from Mexico both match "es".
        if ("es".equals(code)) {
            setLanguage(Language.ES, code);
        } else if ("pt".equals(code)) {
            setLanguage(Language.PT, code);
        } else if ("fr".equals(code)) {
            setLanguage(Language.FR, code);
        }
    }

    private AppConfig() {
    }

    /** Sets the language and its code. */
    private static void setLanguage(Language value, String code) {
        // Both fields are set together, so language and languageCode always change as a pair here.
        language = value;
        languageCode = code;
    }
}
