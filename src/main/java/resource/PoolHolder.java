/*
 * Groups the two pools a GIF decoder draws its buffers from.
 */
package resource;

/**
 * The pools a GIF decoder takes its buffers from: arrayPool for byte and int arrays (may be null)
 * and bitmapPool for frame bitmaps.
 */
public final class PoolHolder {
    public final Object arrayPool;
    public final Object bitmapPool;

    /**
     * Takes bitmapPool first and arrayPool second, which is the reverse of the field order.
     */
    public PoolHolder(Object bitmapPool, Object arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
