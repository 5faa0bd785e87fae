// Stand-in for the Facebook SDK's on-device processing event types: a plain local replacement; no network, no SDK.
package ondevice;

/** Kinds of events the on-device service takes. */
public enum EventType {
    MOBILE_APP_INSTALL,
    CUSTOM_APP_EVENTS
}
