// Stand-in for com.google.android.gms.internal.play_billing.zzco (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** An immutable list of the library. */
public final class zzco<E> extends AbstractList<E> {
    private final List<E> items;

    private zzco(List<E> items) {
        this.items = items;
    }

    /** An immutable copy of the given items. */
    public static <E> zzco<E> zzk(Collection<? extends E> items) {
        return new zzco<>(Collections.unmodifiableList(new ArrayList<E>(items)));
    }

    /** The empty list. */
    public static <E> zzco<E> zzl() {
        return new zzco<>(Collections.<E>emptyList());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
