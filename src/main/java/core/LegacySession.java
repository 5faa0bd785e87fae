package core;

/**
 * The session used below API 34, where the service is reached through the compatibility layer.
 */
public class LegacySession extends Session {
}
