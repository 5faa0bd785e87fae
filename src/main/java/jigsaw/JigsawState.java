/*
 * Keeps the shared jigsaw state in static fields: the current board and its piece count, the
 * thumbnail, and the piece list. saveProgress advances that progress and stores it.
 */
package jigsaw;

import app.model.BoardSize;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.storage2.PrefUtil;

import com.facebook.appevents.m_2;

import java.util.ArrayList;

/**
 * Manages jigsaw puzzle progress tracking and persistence.
 */
public abstract class JigsawState {

    public static BoardSize progress;
    public static Bitmap thumbnail;
    public static final ArrayList pieces = new ArrayList();

    /**
     * progress must already be set; it is changed in place, so a caller that needs the old values
     * copies them first.
     */
    public static void saveProgress(int piecesCollected, Context context) {
        BoardSize currentProgress = progress;
        int totalPieces = currentProgress.pieceIndex + piecesCollected;
        int puzzleIndex = currentProgress.boardNum;

        // Twenty pieces finish a board: 18 plus 3 raises the board number by one, and 21 % 20
        // leaves 1 piece on the new board.
        if (totalPieces >= 20) {
            Bundle trackingData = new Bundle();
            puzzleIndex++;
            trackingData.putInt("Key_Jigsaw_Working_Index", puzzleIndex);
            m_2.a(context, "JW_WK_ID", trackingData);
            totalPieces = totalPieces % 20;
        }

        BoardSize updatedProgress = progress;
        updatedProgress.boardNum = puzzleIndex;
        updatedProgress.pieceIndex = totalPieces;

        // Stored as board and piece count joined by an underscore, such as 2_1.
        StringBuilder versionBuilder = new StringBuilder();
        versionBuilder.append(puzzleIndex);
        versionBuilder.append("_");
        versionBuilder.append(totalPieces);
        PrefUtil.saveValue(context, "FILE_NAME_CUR_PROGRESS", "KEY_NAME_CUR_PROGRESS", versionBuilder.toString(), "1_0");
    }
}
