/*
 * Lookup tables for an MPEG audio frame header: the table is picked by version and layer, then
 * indexed by the header's bitrate field.
 */
package audio;

/**
 * The fixed tables of the MPEG audio frame header: the MIME type of each layer, the MPEG-1
 * sampling rates and the bitrates (bits per second) of each version and layer, indexed by the
 * header's bitrate index minus one.
 */
public final class FrameTables {

    private FrameTables() {
    }

    /** Layer I, II and III, in that order. */
    public static final String[] LAYER_NAMES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};

    /** MPEG-1 rates; MPEG-2 halves and MPEG-2.5 quarters them. */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    /**
     * Each table has 14 entries because bitrate field 0 (free format) and 15 (invalid) carry no
     * rate.
     */
    public static final int[] BITRATES_V1_L1 = {
            32000, 64000, 96000, 128000, 160000, 192000, 224000,
            256000, 288000, 320000, 352000, 384000, 416000, 448000};

    public static final int[] BITRATES_V2_L1 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 144000, 160000, 176000, 192000, 224000, 256000};

    public static final int[] BITRATES_V1_L2 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 160000, 192000, 224000, 256000, 320000, 384000};

    /**
     * Example: an MPEG-1 Layer III header with bitrate field 9 reads index 8 here, which is
     * 128000.
     */
    public static final int[] BITRATES_V1_L3 = {
            32000, 40000, 48000, 56000, 64000, 80000, 96000,
            112000, 128000, 160000, 192000, 224000, 256000, 320000};

    /** MPEG-2 and 2.5, layers II and III. */
    public static final int[] BITRATES_V2 = {
            8000, 16000, 24000, 32000, 40000, 48000, 56000,
            64000, 80000, 96000, 112000, 128000, 144000, 160000};
}
