// Stand-in for Firebase's analytics connector: a plain local replacement; analytics record nothing outside the process.
package connector;

import android.os.Bundle;

/** The connector; events given to it are dropped. */
public class EventConnectorImpl implements EventConnector {
    public final MeasurementSdk measurementSdk = new MeasurementSdk();

    /** The measurement SDK the connector writes to. */
    public static class MeasurementSdk {
        /** Takes one event; nothing is recorded. */
        public void logEvent(String origin, String name, Bundle params) {
        }
    }
}
