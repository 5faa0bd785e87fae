/*
 * Holds the mutable state of one progressive media period as its seek map becomes known; callers
 * fill the public fields and report the result through Listener. start only sets started, and
 * nothing in this class clears it again.
 */
package source;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

/**
 * One period of a progressive stream, as its seek map arrives: the ICY headers the stream came
 * with, the seek map in use, the duration it gives, whether the length and the duration are known,
 * and the data type its loads report. The listener is told when the seek map changes.
 */
public final class ProgressivePeriod {

    /**
     * Told the period's duration, whether it can be seeked and whether it is live.
     */
    public interface Listener {
        void onSeekInfoChanged(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final Listener listener;
    /** The stream's ICY headers; null when it sent none. */
    public IcyHeaders icyHeaders;
    /**
     * The seek map in use; null until one is assigned, since the constructor leaves it unset.
     */
    public SeekMap seekInfo;
    /**
     * In microseconds, the unit that Listener.onSeekInfoChanged receives.
     */
    public long durationUs;
    /** Whether the length of the stream is known. */
    public boolean lengthKnown;
    /** Whether the duration is unknown, so the stream is treated as live. */
    public boolean durationUnknown;
    /** The data type of the period's loads: 1 for media, 7 for live progressive media. */
    public int mode = 1;
    /** Whether the period is prepared. */
    public boolean started;

    public ProgressivePeriod(Listener listener) {
        this.listener = listener;
    }

    /**
     * Marks the period prepared; it stays prepared.
     */
    public void start() {
        started = true;
    }
}
