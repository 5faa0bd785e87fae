package m2;

/**
 * Told a date picked on a calendar; month is 1-based.
 */
public interface a_2 {
    void l(int year, int month, int day);
}
