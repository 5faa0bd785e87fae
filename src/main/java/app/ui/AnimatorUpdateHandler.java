/*
 * Applies each frame of a ValueAnimator to one target chosen by mode: a view's scale, an animation
 * layer's progress, a tab strip's horizontal scroll, a view's alpha, or a text field's hint
 * expansion. Branches that read getAnimatedValue cast it to Float or Integer, so the animator's
 * value type must match the mode.
 */
package app.ui;

import app.animation.AnimationHost;

import app.layer.AnimationLayer;

import app.widget.FadeController;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public AnimatorUpdateHandler(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    public final void onAnimationUpdate(ValueAnimator it) {
        switch (mode) {
            case 0:
                float floatValue = ((Float) it.getAnimatedValue()).floatValue();
                View view = (View) this.target;
                // The same value goes to X and Y, so the view scales uniformly; 0.5 shows it at
                // half size in both directions.
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
            case 1:
                AnimationHost host = (AnimationHost) this.target;
                AnimationLayer layer = host.layer;
                // This branch ignores the update's own value and reads the host's animator
                // instead; with no layer attached the frame is skipped.
                if (layer != null) {
                    layer.setProgress(host.animator.getAnimatedValueAbsolute());
                }
                return;
            case 2:
                int intValue = ((Integer) it.getAnimatedValue()).intValue();
                ((TabLayout) this.target).scrollTo(intValue, 0);
                return;
            case 3:
                float floatValue2 = ((Float) it.getAnimatedValue()).floatValue();
                ((FadeController) this.target).fadeView.setAlpha(floatValue2);
                return;
            default:
                Object animatedValue = it.getAnimatedValue();
                setExpansionFraction((TextInputLayout) this.target, (Float) animatedValue);
                return;
        }
    }

    /**
     * The text field's collapsing hint has no public setter, so its helper is reached through
     * the layout's field.
     */
    private static void setExpansionFraction(TextInputLayout layout, float fraction) {
        try {
            // The field is looked up on every frame; if it cannot be found or read, the error is
            // rethrown as IllegalStateException and that update fails.
            java.lang.reflect.Field field = TextInputLayout.class.getDeclaredField("collapsingTextHelper");
            field.setAccessible(true);
            ((CollapsingTextHelper) field.get(layout)).setExpansionFraction(fraction);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
