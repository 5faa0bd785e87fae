package app.entry;

/**
 * An entry that is handed through a mapper unchanged.
 */
public interface Entry {
}
