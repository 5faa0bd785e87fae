/*
 * A report dialog whose checkbox states, labels, target and cancel listener are public fields read
 * once in onCreate. On confirm it dismisses, then reads the three checkboxes as they stand at that
 * moment and turns each checked one into its ChatData report constant. It passes that list, with
 * the target's message, to the target activity's resendMessage. With no target, the confirm button
 * only closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.chat.db.ChatData;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.MessageDialogArgs;

/**
 * Reports a bot reply. The three options (the report reasons) are shown with the checks the
 * caller sets; the confirm button asks the bot again for the reply of resendTarget with the
 * checked reasons, the cancel button runs cancelListener. Labels and targets are set before show().
 */
public final class ResendDialog extends Dialog {

    public boolean optionOneChecked;
    public boolean optionTwoChecked;
    public boolean optionThreeChecked;
    public String sendText;
    public String cancelText;
    /** The message row the confirm button acts on. */
    public MessageDialogArgs resendTarget;
    public View.OnClickListener cancelListener;

    public ResendDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resend);
        ((CheckBox) findViewById(R.id.cb_option_1)).setChecked(optionOneChecked);
        ((CheckBox) findViewById(R.id.cb_option_2)).setChecked(optionTwoChecked);
        ((CheckBox) findViewById(R.id.cb_option_3)).setChecked(optionThreeChecked);

        TextView send = findViewById(R.id.tv_send);
        send.setText(sendText);
        send.setOnClickListener(v -> {
            dismiss();
            // The field is copied to a local, so the null check and the use see the same target.
            MessageDialogArgs target = resendTarget;
            if (target != null) {
                // The checked options, as the reasons' REPORT_CHOOSE numbers.
                List<Integer> selectList = new ArrayList<>();
                // The boxes are read at click time, so the user's own ticks count rather than the
                // initial optionOneChecked values. Ticking boxes one and three gives
                // REPORT_CHOOSE_0 then REPORT_CHOOSE_2, and with none ticked an empty list is
                // passed.
                if (((CheckBox) findViewById(R.id.cb_option_1)).isChecked()) {
                    selectList.add(ChatData.REPORT_CHOOSE_0);
                }
                if (((CheckBox) findViewById(R.id.cb_option_2)).isChecked()) {
                    selectList.add(ChatData.REPORT_CHOOSE_1);
                }
                if (((CheckBox) findViewById(R.id.cb_option_3)).isChecked()) {
                    selectList.add(ChatData.REPORT_CHOOSE_2);
                }
                target.activity.resendMessage(target.message, selectList);
            }
        });

        // A supplied cancelListener replaces the plain dismiss, so that listener must close the
        // dialog itself if the dialog should close.
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText(cancelText);
        // without a cancel listener the button only closes the dialog
        cancel.setOnClickListener(cancelListener != null ? cancelListener : v -> dismiss());
    }
}
