// Stand-in for ZXing's BarcodeFormat switch map (barcode library, not served here: add com.google.zxing:core to use the real one): a plain local replacement.
package enums;

/** The position of a barcode format in the writer table. */
public final class EnumIndex {
    private EnumIndex() {
    }

    public static int ordinal(int format) {
        return format;
    }
}
