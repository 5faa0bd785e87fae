/*
 * The id is fixed at construction; the class is not final and can be extended.
 */
package adevents;

/**
 * A place in the app where an ad is shown, known by its id.
 */
public class AdPlacement {
    public final String id;

    public AdPlacement(String id) {
        this.id = id;
    }
}
