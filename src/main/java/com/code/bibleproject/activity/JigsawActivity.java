/*
 * Shows the jigsaw puzzle screen, which has two layers. The back layer is a faded, nearly gray
 * copy of JigsawState.thumbnail used as a guide. Over it sits the full picture with every piece
 * not yet placed cut out as a hole. onCreate reads the piece dimensions, builds the two paints,
 * wires the back, shuffle and hint buttons and posts a task to the cover view. onStart then reads
 * the shared JigsawState progress and draws both bitmaps with those paints, so it needs onCreate
 * to have run. pieces is the same list object as JigsawState.pieces, and its first pieceIndex
 * entries count as placed.
 */
package com.code.bibleproject.activity;

import ads.RunnableTask;

import app.callbacks.ForceSplashActivity;
import app.callbacks.JigsawClickListener;
import app.note.BookmarkOptionClickListener;

import statusbar.StatusBarUtils;
import app.model.BoardSize;

import jigsaw.JigsawPiece;
import jigsaw.JigsawState;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.jigsaw.JigsawBg;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;

import java.util.ArrayList;
import java.util.Objects;

public class JigsawActivity extends ForceSplashActivity {
    public static final int START_INDEX = 0;
    public final ArrayList<JigsawPiece> pieces = JigsawState.pieces;
    public final ArrayList<JigsawPiece> placedPieces = new ArrayList<>();
    public final ArrayList<Integer> indices = new ArrayList<>();
    public Paint xferPaint;
    public float pieceSize;
    public float pieceSpacing;
    public float borderWidth;
    public Paint grayPaint;
    public Bitmap resultBitmap;
    public ImageView resultImage;
    public Bitmap fullBitmap;
    public Canvas canvas;
    public View hintButton;
    public View backButton;
    public View shuffleButton;

    @Override
    public final void finishWithoutSplash() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigsaw);
        // Fills indices with the twenty values 0 to 19. The list is final and never cleared here,
        // so this relies on onCreate running once per instance.
        for (int i = 0; i < 20; i++) {
            indices.add(i);
        }
        // Sizes come from dimension resources in pixels; onStart divides each piece bitmap's
        // height by pieceSize to get a scale factor.
        pieceSize = getResources().getDimension(R.dimen.piece_size);
        pieceSpacing = getResources().getDimension(R.dimen.piece_spacing);
        borderWidth = getResources().getDimension(R.dimen.piece_border);
        getResources().getDimension(R.dimen.canvas_width);
        grayPaint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0.05 keeps only 5% of the color, so anything drawn with grayPaint looks
        // almost gray.
        matrix.setSaturation(0.05f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        grayPaint.setColorFilter(filter);
        xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // XOR keeps a pixel only where exactly one of source and destination is opaque. Drawing an
        // opaque piece shape over the opaque picture therefore clears those pixels and leaves a
        // piece-shaped hole.
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg), true);
        backButton = findViewById(R.id.back);
        shuffleButton = findViewById(R.id.shuffle);
        resultImage = findViewById(R.id.result_image);
        ImageView iconImage = findViewById(R.id.jigsaw_icon);
        TextView shuffleText = findViewById(R.id.shuffle_text);
        TextView exitText = findViewById(R.id.exit_text);
        hintButton = findViewById(R.id.hint);
        backButton.setOnClickListener(new BookmarkOptionClickListener(this, 6));
        shuffleButton.setOnClickListener(new JigsawClickListener(this, 0));
        hintButton.setOnClickListener(new JigsawClickListener(this, 1));
        View cover = findViewById(R.id.cover);
        cover.post(new RunnableTask(17, this, cover));

        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(from, "Value_Enter_From_Today")) {
                // Each known entry value passes its own fixed string to the same call, while a
                // missing extra or an unknown value passes nothing. Objects.equals returns false
                // for a null extra instead of throwing.
                com.facebook.appevents.m_2.a(this, "E_J_F_T_F", null);
            } else if (Objects.equals(from, "Value_Enter_From_Quiz_Fragment")) {
                com.facebook.appevents.m_2.a(this, "E_J_F_Q_F", null);
            } else if (Objects.equals(from, "Value_Enter_From_Daily_Comm")) {
                com.facebook.appevents.m_2.a(this, "E_J_F_D_C", null);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        BoardSize size = JigsawState.progress;
        JigsawBg jigsawBg = ModelJigsawBg.getJigsawBg(size.boardNum);
        Bitmap bitmap = jigsawBg.getBitmap();
        // Both bitmaps take the background size for the current boardNum, so the guide and the cut
        // picture line up when stacked.
        resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(JigsawState.thumbnail, 0, 0, grayPaint);
        ImageView originImage = findViewById(R.id.origin_image);
        originImage.setImageBitmap(resultBitmap);
        // Half alpha on top of the gray filter keeps the guide image faint.
        originImage.setAlpha(0.5F);
        fullBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Sets the field and the local at once; the loop below draws through this.canvas, which is
        // the same object.
        canvas = this.canvas = new Canvas(fullBitmap);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        // Pieces 0 to pieceIndex - 1 are placed. With pieceIndex 0 none are placed, and a
        // count above pieces.size() makes get throw.
        for (int i = 0; i <= size.pieceIndex - 1; i++) {
            placedPieces.add(pieces.get(i));
        }
        // Cut the pieces that are not placed yet out of the full picture
        for (JigsawPiece piece : pieces) {
            if (placedPieces.contains(piece)) {
                continue;
            }
            // pieceRatio converts dimension units into the piece bitmap's pixels. For an image 300
            // px high with pieceSize 150 the ratio is 2, so column 2, spacing 100 and border 10
            // give x = (2 * 100 - 10) * 2 = 380. Subtracting the border starts the piece's border
            // area before its grid cell.
            float pieceRatio = piece.image.getHeight() / pieceSize;
            this.canvas.drawBitmap(piece.image,
                    (piece.column * pieceSpacing - borderWidth) * pieceRatio,
                    (piece.row * pieceSpacing - borderWidth) * pieceRatio,
                    xferPaint
            );
        }
        resultImage.setImageBitmap(fullBitmap);
    }
}
