/*
 * Single shared null literal whose content is the text null, so the toString inherited from
 * JsonLiteral also returns null.
 */
package json.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Represents {@code null} JSON primitive.
 */
public final class JsonNull extends JsonLiteral {
    public static final JsonNull INSTANCE = new JsonNull();

    static {
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializers.JSON_NULL);
    }

    @Override
    public final String content() {
        return "null";
    }
}
