/*
 * Write interface: each value comes with its own serializer, and encodeNull writes a null.
 */
package encoding;

import serialization.SerializationStrategy;

/**
 * Takes values to write, each with the strategy for its type.
 */
public interface Encoder {
    <T> void encodeSerializableValue(SerializationStrategy<T> serializer, T value);

    void encodeNull();
}
