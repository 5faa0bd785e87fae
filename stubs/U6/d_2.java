// Stand-in for part of ZXing (barcode library, not served here: add com.google.zxing:core to use the real one): a plain local replacement.
package U6;

import java.util.EnumMap;

import bitmatrix.BitGrid;

/** Encodes contents as a barcode of the given format. */
public interface d_2 {
    BitGrid j(String contents, int format, EnumMap<?, ?> hints);
}
