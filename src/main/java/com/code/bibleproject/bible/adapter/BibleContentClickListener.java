/*
 * Click handler that lets one class serve two bookmark actions of BibleContentFragmentAdapter. The
 * constructor captures the adapter, the row position, the view holder and an extra int. onClick
 * passes them, with the clicked view, to the static method that $kind selects.
 */
package com.code.bibleproject.bible.adapter;

import android.view.View;

public final class BibleContentClickListener implements View.OnClickListener {

    public final int $kind;

    public final BibleContentFragmentAdapter adapter;

    public final int position;

    public final com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter.ContentViewHolder holder;

    public final int extra;

    public BibleContentClickListener(BibleContentFragmentAdapter $receiver, int $position, com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter.ContentViewHolder $holder, int $extra, int i) {
        this.$kind = i;
        this.adapter = $receiver;
        this.position = $position;
        this.holder = $holder;
        this.extra = $extra;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 selects the delete confirmation; every other value, including negatives, falls
        // through to the tag click.
        switch (this.$kind) {
            case 0:
                BibleContentFragmentAdapter.onBookmarkDeleteConfirmed(this.adapter, this.position, this.holder, this.extra, it);
                return;
            default:
                BibleContentFragmentAdapter.onBookmarkTagClick(this.adapter, this.position, this.holder, this.extra, it);
                return;
        }
    }
}
