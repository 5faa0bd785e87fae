package json.model;

import json.io.JsonMutator;
import json.io.RequestHandler;

/**
 * Write side, exposing the container and setting the current element.
 */
public interface JsonEncoder extends JsonMutator, RequestHandler {
    JsonContainer getContainer();

    /**
     * Sets the element at the current position.
     */
    void setElement(JsonElement value);
}
