/*
 * Sets up the Glide image loader with a one-gigabyte disk cache under the app's private files
 * directory. It also adds a custom loader factory for String models that yields input streams.
 */
package com.code.bibleproject.myGlide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import loader.CustomLoaderFactory;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * Glide calls this while building its instance. The cache lives in "basic" under getFilesDir,
     * so it is removed with the app's data rather than when the system clears the cache directory.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes, which still fits in an int before it widens to
        // long.
        final long diskCacheSize = 1024 * 1024 * 1024;
        builder.setDiskCache(new DiskLruCacheFactory(
                context.getFilesDir().getAbsolutePath() + "/basic",
                diskCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide,
                                   Registry registry) {
        CustomLoaderFactory c = new CustomLoaderFactory(0);
        // "decode:" image models are read and decoded by the app's own loader, after the built-in
        // loaders.
        registry.append(String.class, InputStream.class, c);
    }
}
