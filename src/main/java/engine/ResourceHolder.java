/*
 * Read-only view of a loaded resource: its value and its size.
 */
package engine;

/**
 * A loaded image resource: its value and its size in bytes.
 */
public interface ResourceHolder {
    Object get();

    int getSize();
}
