/*
 * Holds, in one mutable field, the view that an animation moves, so the frame listener can reach
 * its parent.
 */
package app.state;

import android.view.View;

/**
 * The view an animation moves inside its container; MarginAnimationListener redraws that view's
 * parent on every frame.
 */
public class ContainerState {
    public View container;
}
