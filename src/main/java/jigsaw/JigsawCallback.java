package jigsaw;

import ads.Action;

import android.view.View;

/**
 * Callbacks of the extra-piece flow started by {@link JigsawClickListener}.
 * Index 0 hides the next button and marks the flow as started; any other index
 * saves one more piece and reveals it once the flow was started.
 */
public final class JigsawCallback implements Action {

    public final int index;
    public final JigsawClickListener owner;
    public final boolean[] flagHolder;

    public JigsawCallback(JigsawClickListener owner, boolean[] flagHolder, int index) {
        this.index = index;
        this.owner = owner;
        this.flagHolder = flagHolder;
    }

    @Override
    public final void invoke() {
        switch (index) {
            case 0:
                owner.controller.nextButton.setVisibility(View.GONE);
                // The index 1 callback built on the same array reads this flag. Without it, no
                // piece is saved.
                flagHolder[0] = true;
                break;
            default:
                if (flagHolder[0]) {
                    // This persists the extra piece first, then places one more piece on the
                    // board.
                    JigsawState.saveProgress(1, owner.controller.activity);
                    JigsawController.revealPieces(owner.controller, 1);
                }
                break;
        }
    }
}
