/*
 * A dialog whose texts, illustration visibility, button count and click listeners are plain fields
 * copied into the permission layout during onCreate. Callers fill the fields before the first
 * show; later changes do not reach the views. Each button dismisses first and then calls its
 * listener with the clicked view, and a null listener just closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;

/**
 * Confirmation dialog of the overlay-permission setting: a title, a description, an optional
 * illustration, and one or two buttons. Each button closes the dialog and then runs its listener.
 */
public class PermissionDialog extends Dialog {
    public String dialogTitle;
    public String dialogDescription;
    public String positiveButtonMessage;
    public String negativeButtonMessage;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public boolean showBothButton;
    public boolean showAccessibilityImage;

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        ((TextView) findViewById(R.id.tv_title)).setText(dialogTitle);
        ((TextView) findViewById(R.id.tv_description)).setText(dialogDescription);
        // GONE rather than INVISIBLE, so the layout closes up the space when the illustration is
        // off.
        findViewById(R.id.iv_accessibility).setVisibility(showAccessibilityImage ? View.VISIBLE : View.GONE);
        TextView positive = findViewById(R.id.btn_positive);
        TextView negative = findViewById(R.id.btn_negative);
        positive.setText(positiveButtonMessage);
        positive.setOnClickListener(v -> {
            // Dismissing before the listener lets that listener show another dialog or screen
            // without this one still on top.
            dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
        // With one button only the positive one is shown.
        negative.setVisibility(showBothButton ? View.VISIBLE : View.GONE);
        negative.setText(negativeButtonMessage);
        negative.setOnClickListener(v -> {
            dismiss();
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
        });
    }
}
