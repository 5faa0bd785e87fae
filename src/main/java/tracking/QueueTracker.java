/*
 * Keeps the player's queue of media period ids, the head, reading and current periods, and the
 * timeline each was last found in. Callers set queue and the three period fields, then call
 * refresh with the newest timeline to rebuild timelines from them. Entries missing from that
 * timeline keep their earlier one, and ids no timeline knows are dropped. findCurrentPeriod is
 * static: it reads only the player and its arguments, matches the player's current period uid and
 * ad state against the queue, and falls back to headPeriod when the queue is empty.
 */
package tracking;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * Follows the player's queue of media periods: the playing (head) period, the one being read
 * (pending), the one the player reports as current, and the timeline each belongs to.
 */
public final class QueueTracker {
    public final Timeline.Period period;
    /** The queued periods, playing first; each is a MediaSource.MediaPeriodId. */
    public ImmutableList<?> queue = ImmutableList.of();
    /**
     * Replaced as a whole by refresh; the old map is still read while the new one is built, which
     * is how a vanished period keeps its timeline.
     */
    public ImmutableMap<MediaSource.MediaPeriodId, Timeline> timelines = ImmutableMap.of();
    public MediaSource.MediaPeriodId currentPeriod;
    public MediaSource.MediaPeriodId headPeriod;
    public MediaSource.MediaPeriodId pendingPeriod;

    /**
     * The period being read ahead of playback.
     */
    public MediaSource.MediaPeriodId getReadingPeriod() {
        return pendingPeriod;
    }

    public QueueTracker(Timeline.Period period) {
        this.period = period;
    }

    /**
     * Maps every tracked period to the timeline it is found in, preferring the given timeline.
     */
    public void refresh(Timeline preferredTimeline) {
        ImmutableMap.Builder<MediaSource.MediaPeriodId, Timeline> builder = ImmutableMap.builder();
        // With an empty queue only the three role fields are tracked; any of them may be null,
        // which addTimeline skips.
        if (queue.isEmpty()) {
            addTimeline(builder, headPeriod, preferredTimeline);
            // Each period is added once, even when the same id stands in several roles.
            if (pendingPeriod != null && !pendingPeriod.equals(headPeriod)) {
                addTimeline(builder, pendingPeriod, preferredTimeline);
            }
            if (currentPeriod != null && !currentPeriod.equals(headPeriod) && !currentPeriod.equals(pendingPeriod)) {
                addTimeline(builder, currentPeriod, preferredTimeline);
            }
        } else {
            // Only queue entries and currentPeriod are added in this branch, so a head or pending
            // id that is not in the queue drops out of timelines.
            for (int i = 0; i < queue.size(); i++) {
                addTimeline(builder, (MediaSource.MediaPeriodId) queue.get(i), preferredTimeline);
            }
            // A null currentPeriod is not contained in the list, so addTimeline is reached and
            // returns at once.
            if (!queue.contains(currentPeriod)) {
                addTimeline(builder, currentPeriod, preferredTimeline);
            }
        }
        // buildOrThrow throws IllegalArgumentException on a repeated key, so a queue that holds
        // one id twice makes refresh throw.
        timelines = builder.buildOrThrow();
    }

    private void addTimeline(ImmutableMap.Builder<MediaSource.MediaPeriodId, Timeline> builder, MediaSource.MediaPeriodId periodId, Timeline preferredTimeline) {
        if (periodId == null) {
            return;
        }
        // C.INDEX_UNSET means the preferred timeline does not know this period uid.
        if (preferredTimeline.getIndexOfPeriod(periodId.periodUid) != C.INDEX_UNSET) {
            builder.put(periodId, preferredTimeline);
        } else {
            // A period missing from the new timeline keeps the timeline it was last seen in.
            Timeline existing = timelines.get(periodId);
            // Without an earlier entry the period is left out, so it is absent from timelines
            // after refresh.
            if (existing != null) {
                builder.put(periodId, existing);
            }
        }
    }

    /**
     * Finds the queued period the player is playing now, or null when none matches.
     */
    public static MediaSource.MediaPeriodId findCurrentPeriod(Player player, ImmutableList<?> queue, MediaSource.MediaPeriodId headPeriod, Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        // An empty timeline gives a null uid, which no queued id equals, so the method then
        // returns null.
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        // Outside an ad the next ad group is the one after the current position.
        int nextAdGroupIndex = player.isPlayingAd() || timeline.isEmpty()
                ? C.INDEX_UNSET
                : timeline.getPeriod(periodIndex, period).getAdGroupIndexAfterPositionUs(Util.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs());
        // Queue order decides: the first matching entry is returned.
        for (int i = 0; i < queue.size(); i++) {
            MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) queue.get(i);
            // Example: at 30000 ms in the window, with the period starting 0 µs into it, the
            // lookup uses 30,000,000 µs; a content id then matches only if its nextAdGroupIndex
            // equals the group found there, or C.INDEX_UNSET when none follows.
            if (matches(periodId, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                return periodId;
            }
        }
        // headPeriod is tried only when the queue is empty; a non-empty queue with no match gives
        // null.
        if (queue.isEmpty() && headPeriod != null
                && matches(headPeriod, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return headPeriod;
        }
        return null;
    }

    private static boolean matches(MediaSource.MediaPeriodId periodId, Object periodUid, boolean isAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!periodId.periodUid.equals(periodUid)) {
            return false;
        }
        // An ad matches on its group and index, content on the next ad group.
        return (isAd && periodId.adGroupIndex == adGroupIndex && periodId.adIndexInAdGroup == adIndexInAdGroup)
                || (!isAd && periodId.adGroupIndex == C.INDEX_UNSET && periodId.nextAdGroupIndex == nextAdGroupIndex);
    }
}
