/*
 * Runs a resumable search for the position matching a target time, narrowing a low and a high
 * bound with each probe a SeekReader makes. startSearch creates or keeps the pending state, and
 * then searchForTarget is called repeatedly. When the next probe lies behind the input or too far
 * ahead, it returns 1 with a position to seek to and keeps the state. Once the bounds close or the
 * reader settles on a result, the state is cleared and the reader notified.
 */
package app.seek;

import extractor.GroupHolder;
import extractor.SearchState;
import extractor.SeekInput;
import extractor.SeekMap;
import com.google.android.exoplayer2.extractor.PositionHolder;
import extractor.SeekReader;
import extractor.SeekResult;

import java.io.IOException;

import com.google.android.exoplayer2.util.Assertions;

public final class SeekSearcher {

    /**
     * Null between searches; set by startSearch and cleared once a search ends.
     */
    public SearchState pendingSearch;
    public final SeekReader reader;
    public final int minChunkSize;
    public final SeekMap searchContext;

    public SeekSearcher(SeekInput dataSourcePosition, SeekReader seekReader, long targetTimeUs, long floorTimePosition, long ceilingTimePosition, long floorPosition, long ceilingPosition, int minChunkSize) {
        this.reader = seekReader;
        this.minChunkSize = minChunkSize;
        this.searchContext = new SeekMap(dataSourcePosition, targetTimeUs, floorTimePosition, ceilingTimePosition, floorPosition, ceilingPosition);
    }

    /**
     * Joins the four bytes from offset to offset+3, first byte most significant. Masking each with
     * 0xff stops negative bytes from sign-extending, so 00 00 01 02 gives 258.
     */
    public static int readIntBigEndian(int offset, byte[] source){
        byte result=-1;
        int value=0;
        result=source[offset];
        value=value|(0x000000ff&result);
        value<<= 8;
        result=source[offset + 1];
        value= value| (0x000000ff&result);
        value<<= 8;
        result=source[offset + 2];
        value= value| (0x000000ff&result);
        value<<= 8;
        result=source[offset + 3];
        value= value| (0x000000ff&result);
        return value;
    }


    // Narrows the searched range step by step until it is no wider than minChunkSize.
    public int searchForTarget(GroupHolder groupHolder, PositionHolder seekPosition) throws IOException {
        SearchState pending;
        long nextPosition;

        SeekReader seekReader = this.reader;

        while (true) {
            pending = this.pendingSearch;
            Assertions.checkNotNull(pending);
            nextPosition = pending.nextPosition;
            long minChunk = this.minChunkSize;

            // The width compared here is the byte span. Clearing pendingSearch makes the next
            // startSearch build fresh state.
            if (pending.highPosition - pending.lowPosition <= minChunk) {
                this.pendingSearch = null;
                seekReader.onSeekFinished();
                return seekIfNotAt(groupHolder, pending.lowPosition, seekPosition);
            } else {
                // Probes are read only by skipping forward at most 262144 positions. With the
                // input at 4000 and nextPosition 5000 it skips 1000, while a nextPosition of 3000
                // falls to the seek request below.
                long skipDistance = nextPosition - groupHolder.position;
                if (skipDistance >= 0 && skipDistance <= 262144) {
                    groupHolder.skipFully((int) skipDistance);
                    groupHolder.offset = 0;

                    SeekResult seekResult= seekReader.search(groupHolder,pending.targetPosition);
                    int resultType = seekResult.type;
                    // This result ends the search at the position just probed, through the code
                    // after the loop.
                    if (resultType == -3) {
                        break;
                    }
                    long resultPosition = seekResult.position;
                    long resultTimeUs = seekResult.timeUs;
                    // Each result moves one bound, so every round narrows the range until it fits
                    // within minChunkSize.
                    if (resultType == -2) {
                        pending.lowPosition = resultPosition;
                        pending.lowTimeUs = resultTimeUs;
                    } else if (resultType == -1) {
                        pending.highPosition = resultPosition;
                        pending.highTimeUs = resultTimeUs;
                    } else if (resultType == 0) {
                        // A close match ahead is reached by skipping; otherwise seekIfNotAt asks
                        // for a seek to it.
                        long resultSkipDistance = resultPosition - groupHolder.position;
                        if (resultSkipDistance >= 0 && resultSkipDistance <= 262144) {
                            groupHolder.skipFully((int) resultSkipDistance);
                        }
                        this.pendingSearch = null;
                        seekReader.onSeekFinished();
                        return seekIfNotAt(groupHolder, resultPosition, seekPosition);
                    } else {
                        throw new IllegalStateException("Invalid case");
                    }
                    long nextEstimatedPosition =
                            SearchState.computeNextEstimate(pending.targetPosition, pending.lowPosition, pending.highPosition, pending.lowTimeUs,
                                    pending.highTimeUs, pending.timeBase);

                    pending.nextPosition = nextEstimatedPosition;
                } else {
                    // pendingSearch is kept here, so after the caller seeks, the next call resumes
                    // with the same bounds.
                    return seekIfNotAt(groupHolder, nextPosition, seekPosition);
                }
            }
        }

        this.pendingSearch = null;
        seekReader.onSeekFinished();
        return seekIfNotAt(groupHolder, nextPosition, seekPosition);
    }


    /**
     * A repeat call with the same target time keeps the existing state, so a search interrupted by
     * a seek request carries on instead of restarting from the full range.
     */
    public void startSearch(long timeUs) {
        SearchState pending = this.pendingSearch;
        if (pending == null || pending.targetTimeUs != timeUs) {
            long estimatedPosition = this.searchContext.mapping.estimatePosition(timeUs);
            long floorPosition = this.searchContext.floorPosition;
            long ceilingPosition = this.searchContext.ceilingPosition;
            long floorTimeUs = this.searchContext.floorTimeUs;
            long ceilingTimeUs = this.searchContext.ceilingTimeUs;
            this.pendingSearch=new SearchState(timeUs,estimatedPosition,floorTimeUs,ceilingTimeUs,floorPosition,ceilingPosition);
        }
    }


    /**
     * With the input at 1000 and position 1500, this stores 1500 in seekPosition and returns 1.
     */
    public static int seekIfNotAt(GroupHolder input, long position, PositionHolder seekPosition) {
        if (position == input.position) {
            // Already in the correct place.
            return 0;
        } else {
            seekPosition.position = position;
            return 1;
        }
    }
}
