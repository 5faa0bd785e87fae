/*
 * Holds, for one video track, its renderer index, group, track index, format, selector parameters,
 * support flags, mixed-MIME adaptation support and whether it fits the limits, all fixed at
 * construction.
 */
package trackselect;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * What the selector knows about one video track: its group and index, its format, the renderer's
 * support flags for it, and whether it fits the viewport and size limits.
 */
public final class VideoTrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final int formatSupport;
    /**
     * Support flags for adapting between tracks of different MIME types, as passed in by the
     * caller.
     */
    public final int mixedMimeTypeAdaptationSupport;
    /**
     * True when the track fits the viewport and size limits; the caller works this out, not this
     * class.
     */
    public final boolean isWithinConstraints;

    public VideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex,
            DefaultTrackSelector.Parameters parameters, int formatSupport,
            int mixedMimeTypeAdaptationSupport, boolean isWithinConstraints) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // Read once from the group, so trackIndex must be a valid index into trackGroup or
        // construction throws.
        this.format = trackGroup.getFormat(trackIndex);
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedMimeTypeAdaptationSupport = mixedMimeTypeAdaptationSupport;
        this.isWithinConstraints = isWithinConstraints;
    }
}
