// Stand-in for ZXing's Data Matrix SymbolInfo (barcode library; the copied writer code calls these under shrunk names with other signatures than the served com.google.zxing:core has, and no job encodes a barcode): a plain local replacement.
package datamatrix;

/** A square Data Matrix symbol size, known by how many data codewords it holds. */
public final class SymbolSpec {
    private static final int[] CAPACITIES = {
            3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558
    };

    public final int dataCapacity;

    public SymbolSpec(int dataCapacity) {
        this.dataCapacity = dataCapacity;
    }

    /** The smallest symbol that holds dataCodewords codewords. */
    public static SymbolSpec lookup(int dataCodewords) {
        // Square sizes only, so 9 codewords get 12; ZXing may also pick a rectangular symbol.
        for (int capacity : CAPACITIES) {
            if (dataCodewords <= capacity) {
                return new SymbolSpec(capacity);
            }
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
    }
}
