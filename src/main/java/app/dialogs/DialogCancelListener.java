/*
 * A click listener that casts its target to CollectionAdapter and dismisses the adapter's dialog
 * if one is open. The kind is stored but not consulted, and the target must be a CollectionAdapter
 * or the cast throws.
 */
package app.dialogs;

import android.view.View;

import app.ui2.CollectionAdapter;

/**
 * The cancel button of a confirm dialog. Kind 11 closes the delete dialog that the collection list
 * (CollectionAdapter) keeps open, and nothing is deleted.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CollectionAdapter adapter = (CollectionAdapter) target;
        // A null dialog means none is open, so the click does nothing.
        if (adapter.dialog != null) {
            adapter.dialog.dismiss();
        }
    }
}
