// Stand-in for part of Firebase Crashlytics: a plain local replacement; nothing leaves the process.
package T5;

/** The clock settings are dated with. */
public class e_2 {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
