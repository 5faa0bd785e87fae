package com.code.bibleproject.bible.view;

public final class ChargeDialogRunner implements Runnable {
    public final int selector;
    public final Object target;

    public ChargeDialogRunner(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's type must match the selector: 0 needs an AudioSheet$5, anything else a
        // ChatChargeDialog.
        switch (selector) {
            case 0:
                AudioSheet$5.onCloseTimerExpired((AudioSheet$5) this.target);
                return;
            default:
                ChatChargeDialog.requestAdMessage((ChatChargeDialog) this.target);
                return;
        }
    }
}
