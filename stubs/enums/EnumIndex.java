// Stand-in for ZXing's BarcodeFormat switch map (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package enums;

/** The position of a barcode format in the writer table. */
public final class EnumIndex {
    private EnumIndex() {
    }

    public static int ordinal(int format) {
        return format;
    }
}
