/*
 * Holds an adapter, a row position, a view holder and a type code captured when a row is bound. On
 * click it passes all four, plus the clicked view, to a static forwarding method on one of two
 * sheet adapters.
 */
package com.code.bibleproject.bible.adapter;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Forwards an item click to the sheet adapter selected by {@code type}.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final int position;
    public final int type;
    public final Object holder;

    public AdapterItemClickListener(BaseAdapter adapter, int position, Object holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Type 0 goes to the audio-type adapter and any other value goes to the timer adapter, so
        // the adapter and holder passed in must match the branch or the casts throw.
        switch (type)
        {
            case 0:
                SheetAudioTypeAdapter.forwardItemClick((SheetAudioTypeAdapter) adapter, position, (SheetAudioTypeAdapter.ViewHolder) holder, view);
                break;
            default:
                SheetTimerAdapter.forwardItemClick((SheetTimerAdapter) adapter, position, (SheetTimerAdapter.ViewHolder) holder, view);
                break;
        }
    }
}
