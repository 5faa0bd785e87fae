/*
 * Transition that shows the image with no animation, offered as one shared instance.
 */
package transition;

/**
 * The image appears at once.
 */
public final class NoViewTransition implements ViewTransition {
    /**
     * The class has no state, so this single instance can be reused everywhere.
     */
    public static final NoViewTransition instance = new NoViewTransition();
}
