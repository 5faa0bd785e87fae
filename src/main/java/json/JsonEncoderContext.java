/*
 * Recursively writes Java values as JSON through android.util.JsonWriter. Built-in JSON types are
 * written directly, containers recurse through add, and other classes go to an encoder looked up
 * by exact class. Encoders write back through this same context, using add(name, value) for the
 * fields of an object opened here. close only flushes, so the caller's writer stays open.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON onto a writer, using the encoders of a {@link JsonEncoderConfig} for
 * classes JSON has no form for.
 */
public class JsonEncoderContext {
    /**
     * Writes one value of its class through the context.
     */
    public interface Encoder {
        void encode(Object value, JsonEncoderContext context) throws IOException;
    }

    public final JsonWriter jsonWriter;
    private final Map<Class<?>, Encoder> objectEncoders;
    private final Map<Class<?>, Encoder> valueEncoders;
    private final Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Encoder> objectEncoders,
            Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Writes value: null, strings, numbers, booleans, maps (keys as strings), collections and
     * arrays directly; other classes through their object encoder (inside a JSON object), their
     * value encoder, or else the fallback encoder.
     */
    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Map values go through add(name, value), so a null value drops the whole entry
                // when nulls are ignored; a null key becomes the name "null".
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection<?>) value) {
                // Collection and array elements go through add(value), so a null element is always
                // written as null, even when nulls are ignored.
                add(element);
            }
            jsonWriter.endArray();
        } else if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            // Reflection covers primitive arrays too: an int[] {1, 2} is read as boxed values and
            // written as [1,2].
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                add(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else {
            // Lookup uses the exact runtime class, so an encoder registered for a superclass or
            // interface does not match a subclass; an object encoder wins over a value encoder.
            Encoder objectEncoder = objectEncoders == null ? null : objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
            Encoder valueEncoder = valueEncoders == null ? null : valueEncoders.get(value.getClass());
            if (valueEncoder == null) {
                valueEncoder = fallbackEncoder;
            }
            if (valueEncoder == null) {
                throw new IOException("No encoder for " + value.getClass());
            }
            // No object or array is opened for a value encoder, so it has to write exactly one
            // JSON value itself.
            valueEncoder.encode(value, this);
        }
        return this;
    }

    /**
     * Writes one named field of the current object; a null field is left out when null values
     * are ignored.
     */
    public JsonEncoderContext add(String name, Object value) throws IOException {
        // Checked before the name is written, so a skipped field leaves no name without a value.
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(value);
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
