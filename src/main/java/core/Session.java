package core;

/**
 * A session with the platform service that handles requests for the app.
 */
public abstract class Session {
}
