/*
 * Holds the minutes spent in the morning, afternoon and evening under a name, with a checked flag,
 * and adds them up on request.
 */
package app.chat.stats;

public final class DurationStats {

    public boolean checked;
    public int morningMinutes;
    public int afternoonMinutes;
    public int eveningMinutes;
    public String name;

    public final int getTotalMinutes() {
        return morningMinutes + afternoonMinutes + eveningMinutes;
    }

    public DurationStats() {
        morningMinutes = 0;
        afternoonMinutes = 0;
        eveningMinutes = 0;
        checked = false;
    }

    public DurationStats(String name, Long morning, Long afternoon, Long evening) {
        morningMinutes = 0;
        afternoonMinutes = 0;
        eveningMinutes = 0;
        checked = false;

        this.name = name;


        // Both divisions drop the remainder, so the result is rounded down. For example, 150000 ms
        // becomes 150 s and then 2 minutes, and 119999 ms becomes 1 minute.
        long morning1 = morning / 1000;
        morning1 /= 60;
        morningMinutes = (int) morning1;


        long afternoon1 = afternoon / 1000;

        afternoon1 /= 60;
        afternoonMinutes = (int) afternoon1;

        long evening1 = evening / 1000;

        evening1 /= 60;
        eveningMinutes = (int) evening1;


    }

    /**
     * Sets nothing, so the minute fields are zero, checked is false and name is null.
     */
    public DurationStats(int unused) {
    }
}
