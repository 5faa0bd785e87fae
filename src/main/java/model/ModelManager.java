/*
 * An eager singleton: the single instance is built when the class loads, and the constructor is
 * private.
 */
package model;

/**
 * Keeps the on-device models the app has set up; one instance for the process.
 */
public final class ModelManager {
    public static final ModelManager instance = new ModelManager();

    private ModelManager() {
    }
}
