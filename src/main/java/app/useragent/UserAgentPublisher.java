package app.useragent;

/**
 * Publishes the user-agent string of the registered libraries.
 */
public interface UserAgentPublisher {
}
