/*
 * Builds a confirm/cancel dialog with a title icon, a message and two buttons, set up through
 * chained setters. The setters only store values, and onCreate applies them once through initView
 * and then initData, so they must be called before the dialog is first shown. Touching outside and
 * the default cancel are both turned off. The buttons do not dismiss the dialog themselves; each
 * passes its click to the listener given to setPositiveButton or setNegativeButton.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.code.bibleproject.R;

import app.dialog.DialogKeyListener;

public class CustomDialog extends Dialog implements View.OnClickListener {

    private TextView titleTv;
    private TextView messageTv;
    private TextView yes;
    private TextView no;

    private String msg;
    private String positiveStr;
    private String negativeStr;
    private ImageView titleIcon;
    private int title_icon_res;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public CustomDialog(@NonNull Context context) {
        super(context, 2131952740);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Dismisses on the back key but returns false, so the key event is not consumed and other
     * handling still runs.
     */
    public static boolean onKeyDismiss(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return false;
    }

    /**
     * A null text leaves the layout's own text in place. title_icon_res stays 0 unless
     * setTitleIcon was called, and a resource of 0 clears the icon background.
     */
    private void initData() {
        if (msg != null) {
            messageTv.setText(msg);
        }
        if (positiveStr != null) {
            yes.setText(positiveStr);
        }
        if (negativeStr != null) {
            no.setText(negativeStr);
        }
        titleIcon.setBackgroundResource(title_icon_res);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    private void initView() {
        titleIcon = findViewById(R.id.titleIcon);
        messageTv = findViewById(R.id.message);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        View content = findViewById(R.id.content);
        content.setClipToOutline(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A button with no listener set does nothing when clicked.
        switch (v.getId()) {
            case R.id.yes:
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                break;
            case R.id.no:
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558522);
        setCanceledOnTouchOutside(false);
        // With both of these off, neither outside touches nor cancel close the dialog.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.dimAmount = 0.3f;
        window.setAttributes(attr);
        setOnKeyListener(new DialogKeyListener(1));
        initView();
        initData();
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public CustomDialog setMessageTv(String message) {
        msg = message;
        return this;
    }

    /**
     * Returns this so calls can be chained. Values set after onCreate are not shown.
     */
    public CustomDialog setNegativeButton(String cancelStr, View.OnClickListener onNotifyListener) {
        negativeStr = cancelStr;
        cancelListener = onNotifyListener;
        return this;
    }

    /**
     * Follows the same chaining and timing rule as setNegativeButton. The listener receives the
     * clicked view.
     */
    public CustomDialog setPositiveButton(String confirmStr, View.OnClickListener onNotifyListener) {
        positiveStr = confirmStr;
        confirmListener = onNotifyListener;
        return this;
    }

    public CustomDialog setTitleIcon(int title) {
        title_icon_res = title;
        return this;
    }
}
