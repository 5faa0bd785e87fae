/*
 * Mutable pair of x and y scale factors, defaulting to 1 on both and printed as, for example,
 * 1.0x2.0.
 */
package app.animation2;

/**
 * A pair of scale factors; the default is 1 on both axes.
 */
public class Scale {
    public float scaleX;
    public float scaleY;

    public Scale() {
        this(1.0f, 1.0f);
    }

    public Scale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
