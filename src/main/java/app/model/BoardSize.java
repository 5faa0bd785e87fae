/*
 * Mutable position pair whose defaults, board 1 and piece 0, equal the stored first state.
 */
package app.model;

/**
 * Where the user stands in the jigsaw series: the number of the board being filled (from 1) and
 * how many of its 20 pieces are placed. Stored as "board_pieces" ("1_0" at first).
 */
public final class BoardSize {
    public int boardNum = 1;
    public int pieceIndex = 0;
}
