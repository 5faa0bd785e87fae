/*
 * Holds five fixed int arrays of attribute ids, each in ascending order, filled once in the static
 * initializer. Anything that indexes into one of these arrays depends on its order, so inserting
 * or moving an id shifts every later position.
 */
package ui.attrs;

public abstract class Styleables {
    public static final int[] colorAttrs;
    public static final int[] dimensionAttrs;
    public static final int[] iconAttrs;
    public static final int[] layoutAttrs;
    public static final int[] textAttrs;

    static {
        colorAttrs = new int[]{16843173, 16843551, 16844359, 2130968660, 2130969156};
        dimensionAttrs = new int[]{2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
                2130969068};
        iconAttrs = new int[]{16843173, 16844052};
        layoutAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969060, 2130969069,
                2130969070, 2130969071, 2130969688};
        textAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
    }
}
