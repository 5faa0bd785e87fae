/*
 * A non-cancelable dialog built from the notify-prompt layout, whose two buttons each dismiss it
 * before running a caller-supplied Action. The listeners are plain fields that onCreate reads
 * once, so the caller must set them before the first show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.code.bibleproject.R;

import ads.Action;
import app.callbacks.ClickHandler;

/**
 * The main screen's prompt to allow notifications. The positive button runs positiveListener and
 * closes the dialog; the close button (ClickHandler mode 9) closes it and runs actionHandler, which
 * is the negative listener unless set otherwise.
 */
public class AlertDialogBuilder extends Dialog {
    public Action positiveListener;
    public Action negativeListener;
    public Action actionHandler;

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notify_prompt);
        // Because the dialog is not cancelable, back and outside taps do nothing, and the user
        // must pick a button.
        setCancelable(false);
        // The fallback happens in onCreate, so a negativeListener set after the first show is not
        // picked up as the close action.
        if (actionHandler == null) {
            actionHandler = negativeListener;
        }
        findViewById(R.id.btn_positive).setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when the listener runs, even if
            // that listener opens another screen.
            dismiss();
            if (positiveListener != null) {
                positiveListener.invoke();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new ClickHandler(this, 9));
    }
}
