package json.io;

/**
 * Side of a JSON encoder that takes the values handed to it.
 */
public interface RequestHandler {
}
