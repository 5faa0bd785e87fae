// Stand-in for ZXing's Writer (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package barcode;

import java.util.EnumMap;

import bitmatrix.BitGrid;

/** Encodes contents as a barcode of the given format. */
public interface EncoderBase {
    BitGrid write(String contents, int format, EnumMap<?, ?> hints);
}
