/*
 * Interface with one method that registers a p_2 listener.
 */
package k5;

import g5.p_2;

/**
 * Watches the default display and reports it to listener.
 */
public interface g_2 {
    void f(p_2 listener);
}
