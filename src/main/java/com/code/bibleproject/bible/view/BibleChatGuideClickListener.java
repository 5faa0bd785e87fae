/*
 * Forwards a click to one of two static handlers on BibleChatGuideDialog, passing the dialog and
 * the clicked view: selector 0 goes to onGoChatClick and any other value to onTryKeyboardClick.
 */
package com.code.bibleproject.bible.view;

import android.view.View;

public final class BibleChatGuideClickListener implements View.OnClickListener {
    public final int selector;
    public final BibleChatGuideDialog dialog;

    public BibleChatGuideClickListener(BibleChatGuideDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                BibleChatGuideDialog.onGoChatClick(this.dialog, view);
                return;
            default:
                BibleChatGuideDialog.onTryKeyboardClick(this.dialog, view);
                return;
        }
    }
}
