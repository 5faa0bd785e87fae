// Stand-in for part of ZXing (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package b7;

import java.util.EnumMap;

import U6.d_2;
import bitmatrix.BitGrid;

/** An EAN-13 writer; kind names the use. Without ZXing nothing can be encoded. */
public class f_2 implements d_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid j(String contents, int format, EnumMap<?, ?> hints) {
        // Every call throws here, whatever the format; ZXing's writers encode the formats they
        // support.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
