/*
 * Lists upload priorities; the ordinal does not rank them, since VERY_LOW sits between DEFAULT and
 * HIGHEST.
 */
package transport;

/**
 * Upload priority of a logged event. Events of HIGHEST are sent first, VERY_LOW ones last.
 */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
