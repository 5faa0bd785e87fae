/*
 * Declares one contract: an implementation reports the TypeDescriptor of the type it writes.
 */
package serialization;

import app.types.TypeDescriptor;

/**
 * Writes values of one type; its descriptor tells the type's shape.
 */
public interface SerializationStrategy<T> {
    TypeDescriptor getDescriptor();
}
