// Stand-in for ZXing's Data Matrix HighLevelEncoder.lookAheadTest (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package lookahead;

/** Chooses the encodation mode for the rest of a message; without ZXing the current mode is kept. */
public final class EncodingModes {
    private EncodingModes() {
    }

    public static int lookAheadTest(CharSequence message, int startPosition, int currentMode) {
        // ZXing weighs the remaining characters to pick a mode; here the current mode is always
        // kept.
        return currentMode;
    }
}
