/*
 * Adapts a bitmap holder into a drawable holder: the size is passed through, and the Resources
 * give each drawable its density.
 */
package bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import engine.ResourceHolder;

/**
 * Wraps a bitmap resource as a drawable; the drawable is made each time it is asked for.
 */
public final class LazyDrawableResource implements ResourceHolder {
    public final Resources resources;
    public final ResourceHolder bitmapResource;

    public LazyDrawableResource(Resources resources, ResourceHolder bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Object get() {
        // A new drawable for each call means callers never share drawable state such as alpha or
        // bounds.
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }
}
