/*
 * Declares a checked exception type that adds no fields or behavior.
 */
package app.media;

public final class MediaException extends Exception {}
