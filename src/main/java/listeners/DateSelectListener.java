package listeners;

/**
 * Told when a day of the month calendar is tapped.
 */
public interface DateSelectListener {

    /** The tapped day; month is 1-based (January is 1). */
    void onDateSelected(int year, int month, int day);
}
