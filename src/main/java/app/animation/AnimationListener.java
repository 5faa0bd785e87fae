/*
 * BaseKeyframeAnimation calls this interface, in registration order, each time its progress
 * changes.
 */
package app.animation;

/**
 * Told each time an animation's value changes.
 */
public interface AnimationListener {
    void onValueChanged();
}
