/*
 * Parses a report's JSON text into type, data and timestamp, and names its file from the type and
 * timestamp. toString writes those three fields back as JSON.
 */
package app.instrument;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instrumentation report (for example a crash or an analysis result), parsed from its JSON
 * text. type and data are null when the text lacks them; fileName is where the report is kept.
 */
public final class InstrumentRecord {
    public final String type;
    public final String data;
    public final long timestamp;
    public final String fileName;

    public InstrumentRecord(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.type = object.optString("type", null);
        this.data = object.optString("data", null);
        // A missing timestamp falls back to the current time in seconds; for example, 12345678 ms
        // gives 12345.
        this.timestamp = object.optLong("timestamp", System.currentTimeMillis() / 1000);
        // A missing type appears as "null" in the name, so reports with the same second and type
        // share a file name.
        this.fileName = "instrument_" + type + "_" + timestamp + ".json";
    }

    /**
     * The JSON text of the report.
     */
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("data", data);
            object.put("timestamp", timestamp);
        } catch (JSONException e) {
            return "";
        }
        return object.toString();
    }
}
