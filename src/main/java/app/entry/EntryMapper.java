package app.entry;

/**
 * Maps entries; the identity mapping returns them unchanged.
 */
public interface EntryMapper {
}
