package app.note;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.c_2;

/**
 * For kinds 0 and 1, target must be a BottomSheetBehavior. For other kinds it must be a
 * BottomSheetDialog.
 */
public final class BottomSheetStateCallback extends c_2 {
    public final Object target;
    public final int kind;

    public BottomSheetStateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.material.bottomsheet.c_2
    public final void a(View view) {
        int currentKind = this.kind;
    }

    @Override // com.google.android.material.bottomsheet.c_2
    public final void b(int state, View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 behave the same. A reported state 1 is answered with B(3), and
                // other states are ignored.
                if (state == 1) {
                    ((BottomSheetBehavior) this.target).B(3);
                    break;
                }
                break;
            case 1:
                if (state == 1) {
                    ((BottomSheetBehavior) this.target).B(3);
                    break;
                }
                break;
            default:
                // Only state 5 cancels the dialog.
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
