/*
 * Declares a single callback method that takes a ComponentActivity.
 */
package app.callbacks2;

import androidx.activity.ComponentActivity;

public interface BackPressListener {
   void onStateChanged(ComponentActivity state);
}
