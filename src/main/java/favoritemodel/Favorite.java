/*
 * Mutable row holder: a date plus three independent booleans, so one date can carry several marks
 * at once.
 */
package favoritemodel;

/**
 * One row of the favorite table: a date and which of its contents (morning prayer, night prayer,
 * devotion) the user marked as favorite.
 */
public class Favorite {
    public int year;
    public int month;
    public int day;
    public boolean isMorningFavorite;
    public boolean isNightFavorite;
    public boolean isDevotionFavorite;
}
