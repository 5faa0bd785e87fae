// Stand-in for part of ZXing (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package U6;

import java.util.EnumMap;

import bitmatrix.BitGrid;

/** Encodes contents as a barcode of the given format. */
public interface d_2 {
    BitGrid j(String contents, int format, EnumMap<?, ?> hints);
}
