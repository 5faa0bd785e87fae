package app.startup;

/**
 * Told when start-up work of the application is done.
 */
public interface StartupListener {
}
