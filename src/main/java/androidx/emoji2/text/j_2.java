/*
 * A Runnable whose behavior is chosen by kind: run acts only for kind 1 and does nothing for any
 * other kind.
 */
package androidx.emoji2.text;

import sound.ToastHelper;

/**
 * A deferred step of the daily reward (the shrinker moved it into this package). Kind 1: the
 * reward's opening animation is under way, so the coin sound plays.
 */
public final class j_2 implements Runnable {

    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // the coin sound the daily reward plays whenever coins are counted
            ToastHelper.play(2131820551);
        }
    }
}
