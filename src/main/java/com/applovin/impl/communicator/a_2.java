/*
 * A runnable whose work depends on kind: 25 hides the daily popup's banner when the content
 * overflows, 26 clears the quiz fragment's background-animation flag, and 27 puts a numbered
 * bitmap into the jigsaw's Lottie view. target is cast to the type for its kind, so a mismatched
 * pair throws ClassCastException.
 */
package com.applovin.impl.communicator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.daily.popup.DailyCommPopHolder;
import app.fragment.QuizFragment;
import jigsaw.JigsawController;

/**
 * Runnable posted to a view so that its work runs once the view has been laid out. The kind picks
 * the work and the type of the target: 25 the daily-tasks popup, 26 the quiz map tab, 27 the
 * jigsaw reward panel.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 25: {
                // The popup's rows are laid out now: when the title bar and the content no longer
                // fit in the popup, the banner image gives up its room.
                DailyCommPopHolder holder = (DailyCommPopHolder) this.target;
                // Heights read before layout are 0, which is why this runs from a posted runnable.
                // For example, a root of 800 px and a header of 120 px leave 680; content of 700
                // px exceeds that, so the image container is removed.
                int room = holder.rootView.getHeight() - holder.headerView.getHeight();
                if (holder.contentView.getHeight() > room) {
                    holder.imageContainer.setVisibility(View.GONE);
                }
                break;
            }
            case 26: {
                // The jump to the current level has settled: background fades may start again.
                QuizFragment fragment = (QuizFragment) this.target;
                fragment.bgAnimating = false;
                break;
            }
            case 27: {
                // The reward animation shows how many pieces were won: its image becomes the
                // number drawable for 1 to 10 once the composition is loaded.
                JigsawController controller = (JigsawController) this.target;
                // currentLevel counts from 1 here: level 1 reads index 0, so it must be at least 1
                // and no larger than the array length.
                Bitmap number = BitmapFactory.decodeResource(controller.activity.getResources(),
                        JigsawController.pieceDrawableIds[controller.currentLevel - 1]);
                controller.lottieView.updateBitmap("image_0", number);
                break;
            }
            default:
                break;
        }
    }
}
