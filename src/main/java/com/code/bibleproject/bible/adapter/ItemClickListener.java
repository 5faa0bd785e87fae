/*
 * Click handler shared by two list adapters: it stores the adapter, the row item and the holder as
 * plain types and, on click, casts them back and calls SearchBookSelectAdapter.toggleSelect when
 * $kind is 0 or SelectHistoryAdapter.forwardSelectClick otherwise.
 */
package com.code.bibleproject.bible.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import com.code.bibleproject.bible.pojo.SearchBookSelectPojo;

import history.SelectHistoryEntity;

public final class ItemClickListener implements View.OnClickListener {

    public final int $kind;

    public final BaseAdapter adapter;

    public final Object item;

    public final Object holder;

    public ItemClickListener(BaseAdapter $receiver, Object $item, Object $holder, int i) {
        this.$kind = i;
        this.adapter = $receiver;
        this.item = $item;
        this.holder = $holder;
    }

    @Override
    public final void onClick(View it) {
        // The casts are checked only here, so pairing a $kind with the wrong adapter or item type
        // fails with ClassCastException on the click, not at construction.
        switch (this.$kind) {
            case 0:
                SearchBookSelectAdapter.toggleSelect((SearchBookSelectAdapter) this.adapter, (SearchBookSelectPojo) this.item, (SearchBookSelectAdapter.ViewHolder) this.holder, it);
                return;
            default:
                SelectHistoryAdapter.forwardSelectClick((SelectHistoryAdapter) this.adapter, (SelectHistoryEntity) this.item, (SelectHistoryAdapter.ViewHolder) this.holder, it);
                return;
        }
    }
}
