/*
 * Plain holder whose five fields PersonBridge copies one-for-one into a platform Person.
 */
package app.notification;

/**
 * A person a notification is about: display name and a unique key, either may be null.
 */
public class PersonSpec {
    public CharSequence name;
    public String key;
    public String uri;
    public boolean bot;
    public boolean important;
}
