/*
 * Holds the image view of a bound item; the view is set by whoever binds it.
 */
package model;

import android.view.View;

/**
 * The views of a bound item; imageView is its image.
 */
public final class BindingHolder {
    public View imageView;
}
