// Stand-in for the Facebook SDK's remote on-device service client: a plain local replacement; no network, no SDK.
package ondevice;

import java.util.List;

/** The on-device service; events handed to it are dropped. */
public final class RemoteService {
    public static final RemoteService instance = new RemoteService();

    private RemoteService() {
    }

    /** Takes events of one application; nothing leaves the process. */
    public void sendEvents(EventType type, String applicationId, List<?> appEvents) {
    }
}
