package json.model;

/**
 * Base of every node of a JSON tree.
 */
public abstract class JsonElement {
}
