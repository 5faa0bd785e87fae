/*
 * Lifts a view by the keyboard's height above the system bars on each frame of the keyboard
 * animation. Every frame sets the translation from the current insets, and the insets are returned
 * unchanged.
 */
package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Keeps a view above the soft keyboard while it slides in or out: on every animation frame the
 * view is moved up by the part of the keyboard that rises above the navigation bar. Kind 15 is the
 * note editor's input area.
 */
public final class InsetsCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public final int kind;

    public InsetsCallback(View view, int kind) {
        // DISPATCH_MODE_STOP keeps the animation from being dispatched to the view's children.
        super(DISPATCH_MODE_STOP);
        this.view = view;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only the height above the navigation bar matters; a closed keyboard gives 0.
        int lift = Math.max(ime.bottom - bars.bottom, 0);
        view.setTranslationY(-lift);
        return insets;
    }
}
