/*
 * A dialog key listener that hands every key event to CustomDialog.onKeyDismiss and returns its
 * answer as whether the key was consumed. The kind is stored, but every instance behaves the same.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.code.bibleproject.bible.view.CustomDialog;

/**
 * Key listener of the app's dialogs. Kind 1 (CustomDialog) closes the dialog on back.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public DialogKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return CustomDialog.onKeyDismiss(dialog, keyCode, event);
    }
}
