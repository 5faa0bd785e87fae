package json.io;

/**
 * Writing side of a JSON codec, paired with the reading side in JsonCodec.
 */
public interface JsonWriter {
}
