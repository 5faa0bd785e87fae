package transition;

/**
 * The image fades in.
 */
public final class FadeTransition implements ViewTransition {
}
