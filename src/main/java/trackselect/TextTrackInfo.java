/*
 * Holds, for one text track, its renderer index, group, track index, format, selector parameters,
 * support flags and preferred audio language, all fixed at construction.
 */
package trackselect;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * What the selector knows about one text track: its group and index, its format, the renderer's
 * support flags for it, and the language the audio selection prefers (may be null).
 */
public final class TextTrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final int formatSupport;
    /**
     * The audio language preferred by the audio selection; may be null when there is none.
     */
    public final String selectedAudioLanguage;

    public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex,
            DefaultTrackSelector.Parameters parameters, int formatSupport, String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // The format is read once from the group here, so trackIndex must be a valid index into
        // trackGroup or construction throws.
        this.format = trackGroup.getFormat(trackIndex);
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
