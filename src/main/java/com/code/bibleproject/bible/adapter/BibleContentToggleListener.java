/*
 * Click handler that holds only the adapter; $kind 0 forwards the click to
 * BibleContentFragmentAdapter.onDialogCancelClick, and any other value forwards it to
 * onNextPageClick.
 */
package com.code.bibleproject.bible.adapter;

import android.view.View;

public final class BibleContentToggleListener implements View.OnClickListener {

    public final int $kind;

    public final BibleContentFragmentAdapter adapter;

    public BibleContentToggleListener(BibleContentFragmentAdapter $receiver, int i) {
        this.$kind = i;
        this.adapter = $receiver;
    }

    @Override
    public final void onClick(View it) {
        // There is no range check, so values such as 1 or -5 both mean the next-page action.
        switch (this.$kind) {
            case 0:
                BibleContentFragmentAdapter.onDialogCancelClick(this.adapter, it);
                return;
            default:
                BibleContentFragmentAdapter.onNextPageClick(this.adapter, it);
                return;
        }
    }
}
