package json.io;

/**
 * Side of a JSON encoder that changes the tree being built.
 */
public interface JsonMutator {
}
