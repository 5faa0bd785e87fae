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
        // The target's type must match the selector: 0 needs the audio sheet's close-timer task
        // (a Runnable), anything else a ChatChargeDialog.
        switch (selector) {
            case 0:
                ((Runnable) this.target).run();
                return;
            default:
                ChatChargeDialog.requestAdMessage((ChatChargeDialog) this.target);
                return;
        }
    }
}
