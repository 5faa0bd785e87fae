package listeners;

/**
 * Told when the month calendar shows another month, so the screen can relabel it.
 */
public interface DateChangeListener {

    /** The month now shown; month is 1-based (January is 1). */
    void updateMonthLabel(int year, int month);
}
