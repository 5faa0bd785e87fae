/*
 * Declares the single factory method a track selector calls for each track group to get per-track
 * selection info.
 */
package trackselect;

import com.google.android.exoplayer2.source.TrackGroup;

import collect.ImmutableSeqBase;

/**
 * Builds one selection info per track of a track group, for the renderer at rendererIndex.
 */
public interface TrackInfoFactory {
    ImmutableSeqBase createSelections(int rendererIndex, TrackGroup group, int[] formatSupport);
}
