/*
 * Origins of a screen launch; the unlock receiver passes Screen to ScreenLauncher.
 */
package settings;

public enum ScreenSource {
    Setting,
    Splash,
    AgreeBtn,
    Application,
    Boot,
    Screen,
    ThreadSync,
    Retry
}
