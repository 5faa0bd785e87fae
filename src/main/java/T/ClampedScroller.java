/*
 * Holds the timing fields of one auto-scroll and turns the current time into a ramp value with a;
 * callers set the fields directly.
 */
package T;

/**
 * Timing of an auto-scroll: it ramps up from its start time and, once stopped, ramps down over
 * the ramp-down time. All times are animation times in milliseconds.
 */
public class ClampedScroller {
    /** Ramp-up duration. */
    public int c;
    /** Target vertical speed, in pixels per millisecond. */
    public float d;
    /** Start time. */
    public long e;
    /** Time of the last scroll step; 0 before the first. */
    public long f;
    /** Stop time, or -1 while running. */
    public long g = -1;
    /** Value reached when stopping. */
    public float h;
    /** Ramp-down duration actually used. */
    public int i;

    /**
     * The ramp value at currentTime: rising 0 to 0.5 while running, then from 1 - h up to 1
     * after the stop.
     */
    public float a(long currentTime) {
        // Example with e=1000 and c=500: at 1250 the value is 0.5*0.5=0.25, and from 1500 on it
        // holds at 0.5 until the scroll is stopped.
        if (currentTime < e) {
            return 0.0f;
        }
        if (g < 0 || currentTime < g) {
            return 0.5f * constrain((currentTime - e) / (float) c);
        }
        // Example with g=2000, h=0.5 and i=200: at 2100 the value is 0.5+0.5*0.5=0.75, and it
        // reaches 1 at 2200.
        return (1.0f - h) + h * constrain((currentTime - g) / (float) i);
    }

    /**
     * Clamps to 0..1, so when c is zero any time after e gives the full 0.5.
     */
    private static float constrain(float value) {
        return Math.max(0.0f, Math.min(value, 1.0f));
    }
}
