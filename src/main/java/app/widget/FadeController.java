/*
 * Holds the single view that its fades change; the field is not final and can be swapped.
 */
package app.widget;

import android.view.View;

/**
 * Fades one view in or out; the animation sets the view's alpha.
 */
public class FadeController {
    public View fadeView;

    public FadeController(View fadeView) {
        this.fadeView = fadeView;
    }
}
