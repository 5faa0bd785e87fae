package json.model;

import core.LazyFactory;
import core.LazyMode;

/**
 * Represents {@code null} JSON primitive.
 */
public final class JsonNull extends JsonLiteral {
    /**
     * One shared instance, whose content is always the four characters null.
     */
    public static final JsonNull INSTANCE = new JsonNull();

    static {
        LazyFactory.lazy(LazyMode.PUBLICATION, LazyInitializers.JSON_NULL);
    }

    @Override
    public final String content() {
        return "null";
    }
}
