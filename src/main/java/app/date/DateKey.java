/*
 * A value type for one calendar day whose equals, hashCode and text form all use the same three
 * fields, so it can key hash maps and sets.
 */
package app.date;

import java.util.Objects;

/**
 * A calendar day (year, 1-based month, day of month), used to key daily content and records.
 */
public final class DateKey {
    /**
     * The fields are public and mutable, so changing one after the key is stored in a hash map or
     * set changes its hash and the entry can no longer be found.
     */
    public int year;
    public int month;
    public int day;

    public DateKey(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateKey)) {
            return false;
        }
        DateKey key = (DateKey) other;
        return year == key.year && month == key.month && day == key.day;
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day);
    }

    @Override
    public String toString() {
        // There is no zero padding: month 3 and day 5 print as 3 and 5, not 03 and 05.
        return year + "/" + month + "/" + day;
    }
}
