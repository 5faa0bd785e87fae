/*
 * Holds the placement id an ad is loaded for.
 */
package scar;

/**
 * The placement an ad is loaded for, known by its id.
 */
public class AdMetadata {
    public final String id;

    public AdMetadata(String id) {
        this.id = id;
    }
}
