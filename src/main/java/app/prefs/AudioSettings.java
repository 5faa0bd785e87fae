/*
 * Mutable holder for the audio values that ReadStatusStore reads and writes.
 */
package app.prefs;

public final class AudioSettings {
    public int audioType;

    public int playMode;

    public float playSpeed;

}
