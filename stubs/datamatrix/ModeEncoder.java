// Stand-in for ZXing's Data Matrix Encoder (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package datamatrix;

import encoding.MatrixEncodeState;

/** Encodes the message from the current position in one encodation mode. */
public interface ModeEncoder {
    void encode(MatrixEncodeState context);
}
