/*
 * Container node built from a group holder and store config, adding nothing to JsonContainer.
 */
package json.model;

import json.config.StoreConfig;

public final class JsonArrayNode extends JsonContainer {
    public JsonArrayNode(GroupHolder group, StoreConfig adapterData) {
        super(group, adapterData);
    }
}
