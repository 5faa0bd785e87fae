/*
 * Click handler for one verse span in a content row: it records the adapter, the verse numbers
 * string, a start and end index, the SpannableStringBuilder being built and the bound view holder,
 * then passes all of them with the clicked view to BibleContentFragmentAdapter.onVerseClick.
 */
package com.code.bibleproject.bible.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

public final class BibleContentSpanClickListener implements View.OnClickListener {

    public final BibleContentFragmentAdapter $receiver;

    public final String $verseNums;

    public final int $verseIndex;

    public final int $endIndex;

    /**
     * The builder is held by reference, so onVerseClick sees it as it stands at click time,
     * including edits made after this listener was created.
     */
    public final SpannableStringBuilder $this_spannable;

    public final com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter.ContentViewHolder $this_bind;

    public BibleContentSpanClickListener(
            BibleContentFragmentAdapter $receiver,
            String $verseNums,
            int $verseIndex,
            int $endIndex,
            SpannableStringBuilder $this_spannable,
            com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter.ContentViewHolder $this_bind) {
        this.$receiver = $receiver;
        this.$verseNums = $verseNums;
        this.$verseIndex = $verseIndex;
        this.$endIndex = $endIndex;
        this.$this_spannable = $this_spannable;
        this.$this_bind = $this_bind;
    }

    @Override
    public final void onClick(View it) {
        BibleContentFragmentAdapter.onVerseClick(
                this.$receiver,
                $verseNums,
                $verseIndex,
                $endIndex,
                this.$this_spannable,
                this.$this_bind,
                it);
    }
}
