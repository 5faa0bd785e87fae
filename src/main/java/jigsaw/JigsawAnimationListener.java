/*
 * Chains the jigsaw board's view animations through one listener class, with the phase choosing
 * its behaviour. When a phase 0 animation ends, it scales the result view in and attaches a phase
 * 1 listener to that scale. Phase 1 builds the overlay and board bitmaps as the scale starts, then
 * reveals the level's new pieces through JigsawController.revealPieces when it ends. Any other
 * phase fades in the panel. All state lives in the shared JigsawController, and phase 1 needs its
 * progress copy, piece lists, dimensions and paints to be ready.
 */
package jigsaw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;

import java.util.ArrayList;

/**
 * Drives the jigsaw board animations.
 * Phase 0: onAnimationEnd — shows the result view and scales it in.
 * Phase 1: onAnimationStart — builds the overlay and board bitmaps;
 *          onAnimationEnd — reveals the pieces for the current level.
 * Other phases: onAnimationEnd — fades and slides in the panel if it is hidden.
 */
public final class JigsawAnimationListener implements Animation.AnimationListener {

    public final int phase;
    public final JigsawController controller;

    public JigsawAnimationListener(JigsawController controller, int phase) {
        this.phase = phase;
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        JigsawController jigsaw;
        AnimationSet animationSet;
        Animation alphaAnimation;
        Animation translateAnimation;
        switch (phase) {
            case 0:
                JigsawController jigsaw2 = controller;
                jigsaw2.resultView.setVisibility(View.VISIBLE);

                // Grows the view from nothing to 95% size around its centre, given in pixels; the
                // int cast truncates, so a 301 px width pivots at 150.
                Animation scaleAnim = new ScaleAnimation(
                    0f, 0.95f, 0f, 0.95f,
                    (int) (jigsaw2.resultView.getWidth() / 2),
                    (int) (jigsaw2.resultView.getHeight() / 2)
                );
                scaleAnim.setDuration(400L);
                scaleAnim.setFillAfter(true);
                // Chaining phase 1 here means the bitmaps are built as the scale starts, and
                // pieces are revealed only after it finishes.
                scaleAnim.setAnimationListener(new JigsawAnimationListener(jigsaw2, 1));
                jigsaw2.resultView.startAnimation(scaleAnim);
                break;
            case 1:
                jigsaw = controller;
                JigsawController.revealPieces(jigsaw, jigsaw.currentLevel);
                break;
            default:
                jigsaw = controller;
                // The visibility check stops a second call from restarting the fade on a panel
                // that is already shown.
                if (jigsaw.panelView.getVisibility() != View.VISIBLE) {
                    jigsaw.panelView.setVisibility(View.VISIBLE);
                    animationSet = new AnimationSet(true);
                    alphaAnimation = new AlphaAnimation(0f, 1f);
                    alphaAnimation.setDuration(300L);
                    animationSet.addAnimation(alphaAnimation);
                    // Slides the panel up 30 px to its resting place while it fades in over the
                    // same 300 ms.
                    translateAnimation = new TranslateAnimation(0f, 0f, 30f, 0f);
                    translateAnimation.setDuration(300L);
                    animationSet.setFillAfter(true);
                    animationSet.addAnimation(translateAnimation);
                    jigsaw.panelView.startAnimation(animationSet);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        ArrayList pieces;
        int highestLevel;
        int i;
        ArrayList pieces2;
        int levelBitmap;
        float scale;
        switch (phase) {
            case 0:
                break;
            case 1:
                JigsawController jigsaw = controller;
                // jigsawProgress is the copy made in startLevel before saveProgress ran, so
                // pieceIndex counts the pieces already collected on this board before the current
                // level.
                highestLevel = jigsaw.jigsawProgress.pieceIndex;
                // Capped at 20, the number of entries initViews puts in pieceOrder, so get(i)
                // stays in range.
                int recentLevel = Math.min(highestLevel, 20);
                i = 0;
                while (true) {
                    pieces = jigsaw.allPieces;
                    pieces2 = jigsaw.placedPieces;
                    // Marks the first recentLevel pieces in pieceOrder as placed; revealPieces
                    // later adds the current level's pieces after them.
                    if (i >= recentLevel) break;
                    pieces2.add(pieces.get((Integer) jigsaw.pieceOrder.get(i)));
                    i = i + 1;
                }
                levelBitmap = jigsaw.jigsawProgress.boardNum;
                Bitmap bit = ModelJigsawBg.getJigsawBg(levelBitmap).getBitmap();
                // Sized to the board background so that the overlay and the board line up; the
                // thumbnail is drawn almost gray through grayPaint and shown at half opacity.
                jigsaw.overlayBitmap = Bitmap.createBitmap(
                    bit.getWidth(), bit.getHeight(),
                    Bitmap.Config.ARGB_8888
                );
                
                new Canvas(jigsaw.overlayBitmap).drawBitmap(JigsawState.thumbnail, 0F, 0F, jigsaw.grayPaint);
                jigsaw.overlayImage.setImageBitmap(jigsaw.overlayBitmap);
                jigsaw.overlayImage.setAlpha(0.5F);
                
                jigsaw.boardBitmap = Bitmap.createBitmap(
                    bit.getWidth(), bit.getHeight(),
                    Bitmap.Config.ARGB_8888
                );
                
                jigsaw.boardCanvas = new Canvas(jigsaw.boardBitmap);
                jigsaw.boardCanvas.drawBitmap(bit, 0F, 0F, new Paint());
                
                // Cut the pieces that are not placed yet out of the board
                for (JigsawPiece piece : (ArrayList<JigsawPiece>) pieces) {
                   if(pieces2.contains(piece)){
                    continue;
                   }
                   // Divides the decoded piece height by the pieceHeight dimension: a 300 px image
                   // with pieceHeight 150 gives a scale of 2, and row 2 with pieceStep 100 and
                   // pieceOffset 20 then lands at x = (200 − 20) × 2 = 360.
                   scale = piece.image.getHeight()/jigsaw.pieceHeight;
                   jigsaw.boardCanvas.drawBitmap(piece.image, (-jigsaw.pieceOffset+piece.row*jigsaw.pieceStep)*scale, (-jigsaw.pieceOffset+piece.column*jigsaw.pieceStep)*scale,jigsaw.maskPaint);
                }
                jigsaw.boardImage.setImageBitmap(jigsaw.boardBitmap);
                break;
            default:
                break;
        }
    }
}
