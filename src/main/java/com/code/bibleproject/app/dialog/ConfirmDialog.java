/*
 * Shows a confirmation dialog whose texts, callbacks and cancel behaviour are read from public
 * fields when the dialog is first created.
 */
package com.code.bibleproject.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.code.bibleproject.R;

import ads.Action;

/**
 * A two-button confirmation dialog with a title and a message. Each button closes the dialog and
 * then runs its callback.
 */
public class ConfirmDialog extends Dialog {
    /**
     * Set these fields before show(). onCreate reads them once, so later changes do not reach the
     * views.
     */
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    public Action confirmCallback;
    public Action cancelCallback;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Both flags default to true, so a back press or an outside tap closes the dialog without
        // running either callback.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView confirm = findViewById(R.id.btn_confirm);
        TextView cancel = findViewById(R.id.btn_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(v -> {
            // The dialog is closed before the callback runs, so the callback finds it already
            // dismissed. A null callback just closes the dialog.
            dismiss();
            if (confirmCallback != null) {
                confirmCallback.invoke();
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
        });
    }
}
