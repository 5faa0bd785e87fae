/*
 * Loads one puzzle piece's bitmap from its grid position.
 */
package jigsaw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.code.bibleproject.app.MainApplication;

/**
 * Represents a single jigsaw puzzle piece with position and image data.
 */
public final class JigsawPiece {

    public final int row;
    public final int column;
    public final Bitmap image;

    public JigsawPiece(int row, int column) {
        this.row = row;
        this.column = column;

        Context context = MainApplication.instance;
        // Row 1 and column 3 give the drawable name p_13, which is looked up by name in the app's
        // package.
        String pieceName = "p_" + row + column;
        Resources resources = context.getResources();
        int pieceId = resources.getIdentifier(pieceName, "drawable", context.getPackageName());

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inScaled lets decoding scale the bitmap to the screen density, so its height can differ
        // from the raw image; the board scale divides that height by pieceHeight.
        opts.inScaled = true;
        Resources resources2 = context.getResources();
        this.image = BitmapFactory.decodeResource(resources2, pieceId, opts);
    }
	}
