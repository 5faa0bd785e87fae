// Stand-in for part of Firebase Crashlytics: a plain local replacement; nothing leaves the process.
package K0;

/** The session a crash is recorded against. */
public class h_2 {
}
