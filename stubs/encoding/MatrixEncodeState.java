// Stand-in for ZXing's Data Matrix EncoderContext (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package encoding;

import datamatrix.SymbolSpec;

/** The state of encoding one message: the position in it, the codewords so far and the symbol size. */
public final class MatrixEncodeState {
    public final String message;
    public int position;
    /** The mode to switch to next, or -1 to stay. */
    public int newEncoding = -1;
    public final StringBuilder codewords;
    public SymbolSpec symbolInfo;

    public MatrixEncodeState(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreChars() {
        return position < message.length();
    }

    public char currentChar() {
        return message.charAt(position);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    /** Picks a symbol large enough for len codewords, keeping the current one while it is. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            // ZXing also passes the symbol shape and the minimum and maximum size to this lookup;
            // the stub looks up by length alone.
            symbolInfo = SymbolSpec.lookup(len);
        }
    }
}
