/*
 * Routes the pre-draw callback to one of two static helpers by kind. It returns the helper's
 * answer, which the view tree uses to decide whether the current draw pass proceeds.
 */
package listeners;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.wb;
import com.vungle.ads.internal.X_2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0: return wb.f((wb) this.target);
            default: return X_2.a((X_2) this.target);
        }
    }

}
