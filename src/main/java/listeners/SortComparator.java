/*
 * Provides several orderings through one Comparator, chosen by kind, and each ordering reads its
 * context from the untyped target. Kind 0 delegates to a static helper. Kind 1 sorts by descending
 * Ranker score. Kind 6 orders search results by book, chapter and verse. Every other kind orders
 * plan entries by saved timestamp, newest first.
 */
package listeners;

import android.content.Context;

import app.fragment.TodayFragment;
import app.util.AppUtils;

import com.chartboost.sdk.impl.v2_2$a;
import com.chartboost.sdk.impl.v2_2$a$a;
import com.code.bibleproject.plan.entry.PlanEntry;

import java.util.Comparator;

import ranking.Ranker;
import search.SearchResult;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Object target;


    public SortComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return v2_2$a.a((v2_2$a$a) this.target, first, second);
            case 1: {
                Ranker ranker = (Ranker) this.target;
                // Subtracting first from second puts higher scores first: scores 5 and 9 give 9 -
                // 5 = 4, so the item scoring 9 sorts ahead.
                return ranker.score(second) - ranker.score(first);
            }
            case 6: {
                // Search results in Bible order: by book, then chapter, then verse.
                SearchResult lhs = (SearchResult) first;
                SearchResult rhs = (SearchResult) second;
                if (lhs.book != rhs.book) {
                    return Integer.compare(lhs.book, rhs.book);
                }
                if (lhs.chapter != rhs.chapter) {
                    return Integer.compare(lhs.chapter, rhs.chapter);
                }
                return Integer.compare(lhs.verse, rhs.verse);
            }
            default: {
                PlanEntry lhs = (PlanEntry) first;
                PlanEntry rhs = (PlanEntry) second;
                TodayFragment f = (TodayFragment) this.target;
                Context context = f.context;

                // Timestamps are fetched for rhs before lhs and compared in that order, which
                // reverses the result so later saved times come first. For example, lhs 200 and
                // rhs 100 give compare(100, 200) = -1, putting lhs ahead.
                long ts1 = AppUtils.getSavedTimestamp(rhs.getId(), context);

                context = f.context;

                long ts2 = AppUtils.getSavedTimestamp(lhs.getId(), context);

                return Long.compare(ts1, ts2);
            }
        }
    }
}
