/*
 * Abstract base that stores its serializer group and settings in final fields, which subclasses
 * set through the protected constructor.
 */
package json.model;

import json.config.StoreConfig;

/**
 * A JSON instance: the serializer group and the settings it was made with.
 */
public abstract class JsonContainer {
    public final GroupHolder group;
    public final StoreConfig adapterData;

    protected JsonContainer(GroupHolder group, StoreConfig adapterData) {
        this.group = group;
        this.adapterData = adapterData;
    }
}
