package json.model;

/**
 * toString returns the raw content, so printing a literal shows that text.
 */
public abstract class JsonLiteral extends JsonElement {
    /**
     * Content of the current primitive in its raw form.
     */
    public abstract String content();

    @Override
    public String toString() {
        return content();
    }
}
