/*
 * Wraps one of two zero-argument actions as a Kotlin Function0, chosen by kind. Kind 0 returns the
 * value of a call on the target. Any other kind reports the target activity as fully drawn and
 * returns null.
 */
package listeners;

import androidx.activity.ComponentActivity;

import com.chartboost.sdk.impl.i7_2;

import kotlin.jvm.functions.Function0;

public final class LambdaAdapter implements Function0 {
    public final int kind;
    public final Object target;

    public LambdaAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ((i7_2) this.target)
                    .b();
            default: ((ComponentActivity) this.target)
                         .reportFullyDrawn();
                    return null;
        }
    }
}
