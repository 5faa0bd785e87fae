/*
 * Both values are final and set at construction, and getKey rebuilds the same string on every
 * call.
 */
package app.core;

/**
 * The core app instance: its name and application id. getKey names its stored state, so two apps
 * never share it. Example: name "[DEFAULT]" and id "1:2:android:3" give "[DEFAULT]+1:2:android:3".
 */
public final class CoreApp {
    private final String name;
    private final String applicationId;

    public CoreApp(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String getKey() {
        return name + "+" + applicationId;
    }
}
