package com.code.bibleproject.bible.view;

/**
 * Selector 0 runs the progress UI update. Any other value runs the completion UI update.
 */
public final class AudioDownloadRunner implements Runnable {
    public final int selector;
    public final AudioDownloadSheet$1 target;

    public AudioDownloadRunner(AudioDownloadSheet$1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                AudioDownloadSheet$1.runOnProgressUi(this.target);
                return;
            default:
                AudioDownloadSheet$1.runOnCompleteUi(this.target);
                return;
        }
    }
}
