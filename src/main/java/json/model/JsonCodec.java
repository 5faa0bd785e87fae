/*
 * Joins reading and writing in one type that also exposes its container and current element.
 */
package json.model;

import json.io.JsonReader;
import json.io.JsonWriter;

public interface JsonCodec extends JsonReader, JsonWriter {
    JsonContainer getContainer();

    /**
     * Returns the current element.
     */
    JsonElement getElement();
}
