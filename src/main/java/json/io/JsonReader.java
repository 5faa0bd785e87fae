package json.io;

/**
 * Reading side of a JSON codec.
 */
public interface JsonReader {
}
