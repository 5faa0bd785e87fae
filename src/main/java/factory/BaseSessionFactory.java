/*
 * Abstract factory whose single method returns a Session.
 */
package factory;

import core.Session;

/**
 * Picks the session that fits the device.
 */
public abstract class BaseSessionFactory {
    public abstract Session createSession();
}
