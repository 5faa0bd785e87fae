/*
 * Callback interface whose single method receives an android Display.
 */
package g5;

import android.view.Display;

/**
 * Told the default display.
 */
public interface p_2 {
    void b(Display display);
}
