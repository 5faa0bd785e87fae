package positions;

/**
 * Something placed at a position on screen.
 */
public interface PositionHolder {
}
