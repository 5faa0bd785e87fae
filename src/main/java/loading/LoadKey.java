/*
 * A mutable key whose id field names the cache slot a load is stored under.
 */
package loading;

/**
 * Identifies what a load was for; loaded items are cached under its id.
 */
public class LoadKey {
    public String id;
}
