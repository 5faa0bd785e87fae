/*
 * Callers read event times by index, from 0 to getEventTimeCount() minus one.
 * getNextEventTimeIndex gives the index to start that walk from a given time.
 */
package z5;

import java.util.List;

/**
 * Subtitle cues over time: the times at which the cues change and the cues in force at a time.
 */
public interface l_2 {
    int getEventTimeCount();

    long getEventTime(int index);

    /** The index of the first event after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    List<?> getCues(long timeUs);
}
