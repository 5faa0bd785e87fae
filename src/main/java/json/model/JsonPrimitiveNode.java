/*
 * Primitive container node, built from a group holder and store config, with no added behavior.
 */
package json.model;

import json.config.StoreConfig;

public final class JsonPrimitiveNode extends JsonContainer {
    public JsonPrimitiveNode(GroupHolder group, StoreConfig adapterData) {
        super(group, adapterData);
    }
}
