/*
 * Mutable state of one GIF decode. Every field except bitmapProvider is public and starts null, so
 * it is filled in by whoever drives the decode; firstFrameTransparent is a Boolean so that null
 * can mean not yet known.
 */
package decoder;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import resource.PoolHolder;

/**
 * Decodes the frames of one GIF. rawData is the encoded file; block, pixels and workBuffer are
 * working buffers taken from bitmapProvider's pools; previousImage is the frame kept for disposal;
 * header is the parsed file header; firstFrameTransparent is known after the first frame.
 */
public final class GifDecoder {
    public final PoolHolder bitmapProvider;
    public Object header;
    public ByteBuffer rawData;
    public byte[] block;
    public int[] pixels;
    public byte[] workBuffer;
    public Bitmap previousImage;
    public Boolean firstFrameTransparent;

    public GifDecoder(PoolHolder bitmapProvider) {
        this.bitmapProvider = bitmapProvider;
    }
}
