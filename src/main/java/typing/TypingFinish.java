/*
 * Holds the target that the typing animation's finishing step reaches through.
 */
package typing;

import common.Holder;

/**
 * Ends the typing animation; target leads to the delegate that holds the presenter.
 */
public class TypingFinish {
    public Holder target;
}
