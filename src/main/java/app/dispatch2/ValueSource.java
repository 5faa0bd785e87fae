/*
 * Exposes a raw list of keyframes and a flag for an empty animation.
 */
package app.dispatch2;

import java.util.List;

/**
 * A value given by keyframes: the keyframe list, and whether there is nothing to animate.
 */
public interface ValueSource {
    List getValues();

    boolean isEmpty();
}
