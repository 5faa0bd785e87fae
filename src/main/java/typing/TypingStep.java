/*
 * Holds the target that one step of the typing animation reaches through.
 */
package typing;

import common.Holder;

/**
 * One step of the typing animation; target leads to the holder of the chat controller.
 */
public class TypingStep {
    public Holder target;
}
