package transition;

/**
 * How a loaded image appears in its view.
 */
public interface ViewTransition {
}
