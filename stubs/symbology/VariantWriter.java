// Stand-in for ZXing's one-format writers (MultiFormatWriter's delegates) (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package symbology;

import java.util.EnumMap;

import barcode.EncoderBase;
import bitmatrix.BitGrid;

/** A barcode writer for one format; without ZXing no format can be encoded. */
public final class VariantWriter implements EncoderBase {
    public final int kind;

    public VariantWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid write(String contents, int format, EnumMap<?, ?> hints) {
        // Throws for every input; ZXing's writer encodes the contents of its own format into a
        // matrix.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
