/*
 * A plain holder with no logic. The caller fills the public fields after construction, and only
 * kind is fixed.
 */
package com.code.bibleproject.app.config;

import android.app.Activity;

/**
 * The views of a popup kept together (kind 11: the jigsaw popup of the collection screen): its
 * root, the image and the two text lines it fills. The views are kept as plain objects and cast
 * where they are used.
 */
public final class StoreConfig {

    public final int kind;
    /**
     * These fields stay null until assigned, and users must cast them to the view type they
     * expect.
     */
    public Object rootView;
    public Activity activity;
    public Object imageView;
    public Object primaryText;
    public Object secondaryText;

    public StoreConfig(int kind) {
        this.kind = kind;
    }
}
