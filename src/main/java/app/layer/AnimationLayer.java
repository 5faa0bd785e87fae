package app.layer;

/**
 * A layer of an animation that can be moved to a point of its timeline.
 */
public interface AnimationLayer {
    /** Moves the layer to the given progress (0 to 1). */
    void setProgress(float progress);
}
