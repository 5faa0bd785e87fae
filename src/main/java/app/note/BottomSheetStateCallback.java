/*
 * A bottom-sheet callback whose behavior depends on kind. Kinds 0 and 1 keep the sheet expanded,
 * and any other kind cancels its target dialog when the sheet becomes hidden. Sliding is ignored.
 */
package app.note;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object target;
    public final int kind;

    public BottomSheetStateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        int currentKind = this.kind;
    }

    @Override
    public final void onStateChanged(View view, int state) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 behave the same. A reported state 1 (dragging) is answered with state 3 (expanded), and
                // other states are ignored.
                if (state == 1) {
                    ((BottomSheetBehavior) this.target).setState(3);
                    break;
                }
                break;
            case 1:
                if (state == 1) {
                    ((BottomSheetBehavior) this.target).setState(3);
                    break;
                }
                break;
            // For these kinds the target must be a BottomSheetDialog. State 5 is the hidden state,
            // so the dialog closes once the sheet is swiped away.
            default:
                if (state == 5) {
                    ((BottomSheetDialog) this.target).cancel();
                    return;
                }
                return;
        }
    }

    private final void onCollapse(View view) {
    }

    private final void onExpand(View view) {
    }

    private final void onPeek(View view) {
    }
}
