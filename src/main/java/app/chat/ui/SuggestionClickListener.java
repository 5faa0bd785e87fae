/*
 * Copies one of the adapter's guide messages into the chat screen's input box when a suggestion is
 * tapped. Modes 0 to 3 use the matching index, and any other mode uses index 4. Nothing changes
 * when the input box is null.
 */
package app.chat.ui;

import app.ui2.ChatAdapter;

import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.activity.ChatActivity;

import java.util.List;

public final class SuggestionClickListener implements View.OnClickListener {

    public final ChatAdapter source;
    public final ChatActivity activity;
    /**
     * Index into guideMessages. For example, mode 2 fills the box with the third guide message,
     * and mode 7 falls to the default case and reads the fifth.
     */
    public final int mode;

    public SuggestionClickListener(ChatAdapter source, ChatActivity activity, int mode) {
        this.mode = mode;
        this.source = source;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode){
            case 0:
                // The list is read when the suggestion is clicked, so it must hold at least mode +
                // 1 entries (five in the default case); otherwise List.get throws
                // IndexOutOfBoundsException.
                String str = (String) ((List) source.guideMessages).get(0);
                TextView textView = activity.inputBox;
                if (textView != null) {
                    // setText replaces whatever the user had typed. This listener only fills the
                    // box and does not send anything.
                    textView.setText(str);
                    return;
                }
                return;
            case 1:
                String str2 = (String) ((List) source.guideMessages).get(1);
                TextView textView2 = activity.inputBox;
                if (textView2 != null) {
                    textView2.setText(str2);
                    return;
                }
                return;
            case 2:
                String str3 = (String) ((List) source.guideMessages).get(2);
                TextView textView3 = activity.inputBox;
                if (textView3 != null) {
                    textView3.setText(str3);
                    return;
                }
                return;
            case 3:
                String str4 = (String) ((List) source.guideMessages).get(3);
                TextView textView4 = activity.inputBox;
                if (textView4 != null) {
                    textView4.setText(str4);
                    return;
                }
                return;
            default:
                String str5 = (String) ((List) source.guideMessages).get(4);
                TextView textView5 = activity.inputBox;
                if (textView5 != null) {
                    textView5.setText(str5);
                    return;
                }
                return;

        }
    }
}
