/*
 * One-shot layout listener that shrinks content to fit the container's height. It scales both axes
 * by the same factor around the top centre, so a 1000 px view in an 800 px container gets a scale
 * of 0.8.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScaleToFitListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View container;

    public final View content;

    public ScaleToFitListener(View view, View view2) {
        this.container = view;
        this.content = view2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.container;
        int height = view.getHeight();
        View view2 = this.content;
        int height2 = view2.getHeight();
        int width = view2.getWidth();
        if (height < height2 && height2 > 0) {
            view2.setPivotX(((float) width) / 2.0f);
            view2.setPivotY(0.0f);
            float f = (((float) height) * 1.0f) / ((float) height2);
            view2.setScaleX(f);
            view2.setScaleY(f);
        }
        // Removal runs whether or not scaling happened, so later size changes are not fitted
        // again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
