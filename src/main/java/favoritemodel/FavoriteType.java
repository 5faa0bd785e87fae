/*
 * Reordering or inserting constants changes the ordinals used as column indices.
 */
package favoritemodel;

/**
 * What a favorite mark is for; the ordinal picks the column (0 morning, 1 night, 2 devotion).
 */
public enum FavoriteType {
    Morning,
    Night,
    Devotion
}
