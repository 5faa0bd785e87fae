package com.code.bibleproject.myGlide;

import diskcache.DiskCacheFactory;

import lifecycle.ActivityLifecycleHelper;

import app.animation.AnimatableTransform;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;

import java.util.HashMap;

import loaderregistry.LoaderRegistry;

import loader.CustomLoaderFactory;

import ads.AdUtil;

public class MyAppGlideModule extends AdUtil {

    @Override
    public void applyOptions(Context context, AnimatableTransform builder) {
        // 1024 * 1024 * 1024 = 1 GiB. The product fits in an int and is widened to long on
        // assignment.
        final long diskCacheSize = 1024 * 1024 * 1024;
        builder.diskCacheFactory = new DiskCacheFactory(
                new ActivityLifecycleHelper(context.getFilesDir().getAbsolutePath() + "/basic"),
                diskCacheSize);
    }

    @Override
    public void registerComponents(Context context, b_2 glide,
                                   f_2 registry) {
        CustomLoaderFactory c = new CustomLoaderFactory(0);
        LoaderRegistry loaderRegistry = registry.a;
        // The append and the cache clear share the registry lock, so no lookup pairs the new
        // factory with entries cached before it was added.
        synchronized (loaderRegistry) {
            loaderRegistry.factory.append(c);
            ((HashMap)loaderRegistry.cache.entries).clear();
        }
    }
}
