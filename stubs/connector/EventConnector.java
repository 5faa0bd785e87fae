// Stand-in for Firebase's analytics connector interface: a plain local replacement; no network, no SDK.
package connector;

/** Hands events to Firebase Analytics. */
public interface EventConnector {
}
