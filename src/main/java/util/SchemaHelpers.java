/*
 * Helpers for database schema checks: one stores a column and returns an empty set, the other
 * builds a mismatch message.
 */
package util;

import java.util.HashSet;
import java.util.Map;

/**
 * Small steps shared by the schema checks of the app's databases.
 */
public final class SchemaHelpers {

    private SchemaHelpers() {
    }

    /**
     * Puts the last column into the column map and returns an empty set, sized for the table's
     * foreign keys, that the caller fills.
     */
    public static <K, V> HashSet putColumnAndCreateSet(Map<K, V> columns, K name, V column, int foreignKeyCount) {
        columns.put(name, column);
        // The count is only the set's starting capacity, not a limit; the set is raw and empty.
        return new HashSet(foreignKeyCount);
    }

    /** The mismatch message: the table's heading, then what was expected and what was found. */
    public static String concat(String heading, Object expected, String middle, Object found) {
        // Example: "Table x: " + expected + " found " + found joins the four parts with no spacing
        // added.
        return heading + expected + middle + found;
    }
}
