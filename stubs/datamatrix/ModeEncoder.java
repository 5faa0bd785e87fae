// Stand-in for ZXing's Data Matrix Encoder (barcode library, not served here: add com.google.zxing:core to use the real one): a plain local replacement.
package datamatrix;

import encoding.MatrixEncodeState;

/** Encodes the message from the current position in one encodation mode. */
public interface ModeEncoder {
    void encode(MatrixEncodeState context);
}
