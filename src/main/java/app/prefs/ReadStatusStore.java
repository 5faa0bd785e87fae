/*
 * Persists the reading location, display settings and audio settings in one private
 * SharedPreferences file, copying them into and out of plain holder objects. Each read method
 * fills a fresh holder with stored values or fixed defaults. Each write method opens a new editor,
 * stores every field and applies it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.g_2;

public final class ReadStatusStore {

    public final SharedPreferences prefs;
    /**
     * Both write methods share this field and replace it on each write, so it holds only the most
     * recent editor.
     */
    public SharedPreferences.Editor editor;

    public ReadStatusStore(Context context) {
        prefs = context.getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE);
    }

    public AudioSettings readAudioSettings() {
        AudioSettings audioSettings = new AudioSettings();
        // Keys missing from the file fall back to these defaults, so a fresh file reads type 1,
        // mode 1 and speed 1.0.
        audioSettings.audioType = prefs.getInt("AUDIOTYPE", 1);
        audioSettings.playMode = prefs.getInt("AUDIOPLAYMODE", 1);
        audioSettings.playSpeed = prefs.getFloat("AUDIOPLAYSPEED", 1.0f);
        return audioSettings;
    }

    public void writeAudioSettings(AudioSettings audioSettings) {
        editor = prefs.edit();
        editor.putInt("AUDIOTYPE", audioSettings.audioType);
        editor.putInt("AUDIOPLAYMODE", audioSettings.playMode);
        editor.putFloat("AUDIOPLAYSPEED", audioSettings.playSpeed);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new settings.
        editor.apply();
    }

    public BibleLocation readReadingSettings() {

        BibleLocation readStatus = new BibleLocation();
        readStatus.version = prefs.getInt("VERSION", 1);
        readStatus.book = prefs.getInt("BOOK", 1);
        readStatus.chapter = prefs.getInt("CHAPTER", 1);
        readStatus.verse = prefs.getInt("VERSE", 1);
        // Position defaults to 0, while version, book, chapter and verse default to 1.
        readStatus.position = prefs.getInt("POSITION", 0);

        readStatus.lang = prefs.getString("LANG", "");
        readStatus.abbreviation = prefs.getString("ABBREVIATION", "");
        readStatus.text = prefs.getString("TEXT", "");
        readStatus.bookName = prefs.getString("BOOKNAME", "");

        readStatus.textSize = prefs.getFloat("TEXTSIZE", g_2.f);
        readStatus.readBackground = prefs.getInt("READBACKGROUND", 0xffffffff);
        readStatus.textFont = prefs.getInt("TEXTFONT", 1);
        readStatus.lineSpacing = prefs.getFloat("LINESPACING", 1.5f);
        readStatus.segmentSpacing = prefs.getInt("SEGMENTSPACING", 60);

        return readStatus;
    }

    /**
     * Every field of the holder is written, so a partly filled holder overwrites stored values
     * with whatever its unset fields hold.
     */
    public void writeReadingSettings(BibleLocation readStatus) {
        editor = prefs.edit();

        editor.putString("DATE", readStatus.date);
        editor.putString("LANG", readStatus.lang);
        editor.putString("ABBREVIATION", readStatus.abbreviation);
        editor.putString("TEXT", readStatus.text);
        editor.putString("BOOKNAME", readStatus.bookName);

        editor.putInt("VERSION", readStatus.version);
        editor.putInt("BOOK", readStatus.book);
        editor.putInt("CHAPTER", readStatus.chapter);
        editor.putInt("VERSE", readStatus.verse);
        editor.putInt("POSITION", readStatus.position);

        editor.putFloat("TEXTSIZE", readStatus.textSize);
        editor.putFloat("LINESPACING", readStatus.lineSpacing);
        editor.putInt("READBACKGROUND", readStatus.readBackground);
        editor.putInt("TEXTFONT", readStatus.textFont);
        editor.putInt("SEGMENTSPACING", readStatus.segmentSpacing);

        editor.apply();
    }


}
