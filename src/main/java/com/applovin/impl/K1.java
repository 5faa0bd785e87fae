/*
 * Static view helpers. Each one loads a drawable through the owner's context and sets it on an
 * ImageView. d and e then look up the next view under root, so a caller can chain one call per
 * image. contextOf turns the owner into a Context for all of them, and t sets two visibilities in
 * one call.
 */
package com.applovin.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Small view helpers of the reader's sheets and the More tab: set an ImageView's drawable (and
 * hand back the next view to work on, so calls can be chained), or set the visibility of two
 * views of one layout at once.
 */
public final class K1 {

    private K1() {
    }

    /**
     * Sets drawableId on imageView and returns the view with nextId inside root. The returned
     * view is usually the next ImageView of a chain of such calls.
     */
    public static View d(Object owner, int drawableId, View imageView, View root, int nextId) {
        ((ImageView) imageView).setImageDrawable(contextOf(owner).getDrawable(drawableId));
        // findViewById returns null when nextId is not under root, and that null is passed back to
        // the caller.
        return root.findViewById(nextId);
    }

    /**
     * Same as {@link #d}, for a caller that already holds the view as an ImageView.
     */
    public static View e(Object owner, int drawableId, ImageView imageView, View root, int nextId) {
        imageView.setImageDrawable(contextOf(owner).getDrawable(drawableId));
        return root.findViewById(nextId);
    }

    /**
     * Shows drawableId in imageView.
     */
    public static void v(Object owner, int drawableId, ImageView imageView) {
        imageView.setImageDrawable(contextOf(owner).getDrawable(drawableId));
    }

    /**
     * Shows drawableId in imageView; the owner is a fragment.
     */
    public static void C(Fragment owner, int drawableId, ImageView imageView) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        imageView.setImageDrawable(owner.requireContext().getDrawable(drawableId));
    }

    /**
     * Sets the visibility of the views firstId and secondId inside root.
     */
    public static void t(View root, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        // Both ids must be under root; a missing one yields null, and the call then fails with
        // NullPointerException.
        root.findViewById(firstId).setVisibility(firstVisibility);
        root.findViewById(secondId).setVisibility(secondVisibility);
    }

    // The owner is the sheet, fragment, view or context the drawable is loaded for.
    private static Context contextOf(Object owner) {
        // Dialog and Fragment are tested before the Context fallback because neither of them is a
        // Context; any other owner type fails the final cast with ClassCastException.
        if (owner instanceof Dialog) {
            return ((Dialog) owner).getContext();
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).requireContext();
        }
        if (owner instanceof View) {
            return ((View) owner).getContext();
        }
        return (Context) owner;
    }
}
