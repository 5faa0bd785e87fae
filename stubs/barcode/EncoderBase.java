// Stand-in for ZXing's Writer (barcode library, not served here: add com.google.zxing:core to use the real one): a plain local replacement.
package barcode;

import java.util.EnumMap;

import bitmatrix.BitGrid;

/** Encodes contents as a barcode of the given format. */
public interface EncoderBase {
    BitGrid write(String contents, int format, EnumMap<?, ?> hints);
}
