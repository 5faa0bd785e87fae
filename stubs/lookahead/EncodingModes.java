// Stand-in for ZXing's Data Matrix HighLevelEncoder.lookAheadTest (barcode library, not served here: add com.google.zxing:core to use the real one): a plain local replacement.
package lookahead;

/** Chooses the encodation mode for the rest of a message; without ZXing the current mode is kept. */
public final class EncodingModes {
    private EncodingModes() {
    }

    public static int lookAheadTest(CharSequence message, int startPosition, int currentMode) {
        return currentMode;
    }
}
