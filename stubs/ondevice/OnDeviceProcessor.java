// Stand-in for the Facebook SDK's on-device event processor: a plain local replacement; no network, no SDK.
package ondevice;

/** Sends app events to the on-device service; here nothing is sent. */
public final class OnDeviceProcessor {
    private OnDeviceProcessor() {
    }
}
