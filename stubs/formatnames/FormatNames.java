// Stand-in for ZXing's BarcodeFormat names (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package formatnames;

/** Names of the barcode formats, by number. */
public final class FormatNames {
    private static final String[] NAMES = {
            "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13", "ITF",
            "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"
    };

    private FormatNames() {
    }

    public static String nameOf(int format) {
        // An unknown number gives its own digits here; ZXing's formats are enum constants, so no
        // value outside the list exists there.
        return format >= 0 && format < NAMES.length ? NAMES[format] : String.valueOf(format);
    }
}
