/*
 * One mutable, untyped field that starts null until a caller sets it.
 */
package ads.scar.loader;

/**
 * Controls the preview shown while an ad loads; holder keeps the preview's views.
 */
public final class PreviewController {
    public Object holder;
}
