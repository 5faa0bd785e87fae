/*
 * Mutable settings bag with public fields and no defaults: the maps and the fallback start null
 * and ignoreNullValues starts false until set.
 */
package json;

import java.util.Map;

/**
 * The encoders a JSON encoding uses: per-class encoders for objects (written as JSON objects) and
 * for values (written as single JSON values), a fallback for classes without one, and whether
 * null fields are left out.
 */
public class JsonEncoderConfig {
    public Map<Class<?>, JsonEncoderContext.Encoder> objectEncoders;
    public Map<Class<?>, JsonEncoderContext.Encoder> valueEncoders;
    public JsonEncoderContext.Encoder fallbackEncoder;
    public boolean ignoreNullValues;
}
