/*
 * Allocates a zero-filled float buffer sized to fit a given tensor shape.
 */
package app.rules;

/**
 * A float tensor: its shape, and the values in row-major order. The size is the product of the
 * shape; an empty shape holds one value.
 */
public final class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        this.shape = shape;
        // Example: shape {2, 3} gives 2*3 = 6 floats, shape {} leaves size at 1, and any 0
        // dimension gives an empty array.
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        this.data = new float[size];
    }
}
