/*
 * Holds the fields of one MPEG audio frame header, either decoded from a 32-bit header word by
 * parse or set directly as a labelled text record. The no-argument constructor pairs with parse,
 * which checks each bit field and only then fills every field from FrameTables lookups. The
 * layer-taking constructor makes toString print the fields as labelled lines through
 * TextFormatter, while a parsed header prints in Object's default format.
 */
package app.audio.debug;

import audio.FrameTables;
import text.TextFormatter;

public final class FrameHeader {

    /** The MPEG audio version index. */
    public int version;
    /** The MPEG audio layer. */
    public String layer;
    /** The bitrate. */
    public int bitrate;
    /** The number of audio channels. */
    public int channels;
    /** The audio sampling rate. */
    public int sampleRate;
    /** The size of the frame, in bytes. */
    public int frameSize;
    /** The number of audio samples in the frame. */
    public int samplesPerFrame;

    /** 0 for a logged config record, 1 for a parsed frame header; selects the toString format. */
    private final int kind;

    /**
     * Sets only layer; every other field stays zero until code assigns the public fields directly.
     */
    public FrameHeader(String layer) {
        kind = 0;
        this.layer = layer;
    }

    public FrameHeader() {
        kind = 1;
    }

    /**
     * Expects the header's first byte in the top eight bits. For example, 0xFFFB9064 passes every
     * check with versionIndex 3, layerIndex 1, bitrateIndex 9, sampleRateIndex 0, no padding and
     * channel mode 1, giving 1152 samples per frame and 2 channels. A false result returns before
     * any field is assigned.
     */
    public boolean parse(int headerBits) {
        final boolean validFrameHeader = (headerBits & 0xFFE00000) == 0xFFE00000;
        if (!validFrameHeader) {
            return false;
        }

        final int versionIndex = (headerBits >>> 19) & 3;
        // Invalid version.
        if (versionIndex == 1) {
            return false;
        }

        final int layerIndex = (headerBits >>> 17) & 3;
        // Invalid layer.
        if (layerIndex == 0) {
            return false;
        }

        final int bitrateIndex = (headerBits >>> 12) & 0xF;
        // Invalid bitrate index.
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }

        final int sampleRateIndex = (headerBits >>> 10) & 3;
        // Invalid sampling rate index.
        if (sampleRateIndex == 3) {
            return false;
        }

        version = versionIndex;
        // layerIndex counts down, so index 3 reads the first LAYER_NAMES entry and index 1 the
        // third.
        layer = FrameTables.LAYER_NAMES[3 - layerIndex];

        final int baseSampleRate = FrameTables.SAMPLE_RATES[sampleRateIndex];
        sampleRate = baseSampleRate;
        if (versionIndex == 2) {
            sampleRate = baseSampleRate / 2;
        } else if (versionIndex == 0) {
            sampleRate = baseSampleRate / 4;
        }

        final boolean padding = ((headerBits >>> 9) & 1) == 1;

        switch (layerIndex) {
            case 3:
                samplesPerFrame = 384;
                break;
            case 2:
                samplesPerFrame = 1152;
                break;
            case 1:
                samplesPerFrame = versionIndex == 3 ? 1152 : 576;
                break;
            // Not reachable, since layerIndex 0 was rejected above.
            default:
                throw new IllegalArgumentException();
        }

        if (layerIndex == 3) {
            bitrate = (versionIndex == 3) ? FrameTables.BITRATES_V1_L1[bitrateIndex - 1] : FrameTables.BITRATES_V2_L1[bitrateIndex - 1];
            frameSize = 4 * ((12 * bitrate / sampleRate) + (padding ? 1 : 0));
        } else {
            int paddingSize = padding ? 1 : 0;
            if (versionIndex == 3) {
                int bitrateTableIndex;
                if (layerIndex == 2) {
                    bitrateTableIndex = FrameTables.BITRATES_V1_L2[bitrateIndex - 1];
                } else {
                    bitrateTableIndex = FrameTables.BITRATES_V1_L3[bitrateIndex - 1];
                }
                bitrate = bitrateTableIndex;
                // Integer division truncates: a bitrate of 128000 at sampleRate 44100 gives
                // 144*128000/44100 = 417, or 418 with padding.
                frameSize = (144 * bitrateTableIndex) / sampleRate + paddingSize;
            } else {
                bitrate = FrameTables.BITRATES_V2[bitrateIndex - 1];
                frameSize = ((layerIndex == 1 ? 72 : 144) * bitrate) / sampleRate + paddingSize;
            }
        }

        // Channel mode 3 is the only value counted as one channel; the mask discards any sign bits
        // the signed shift copies in.
        channels = ((headerBits >> 6) & 3) == 3 ? 1 : 2;

        return true;
    }

    @Override
    public String toString() {
        // Only kind 0 is matched; any other kind, including 1, falls to default and uses Object's
        // format.
        switch (kind) {
            default: return super.toString();
            case 0: return TextFormatter.appendAndToString(new StringBuilder(layer+":\r\n"+"readLatestData---> vc: "+version+"   configVC: "+frameSize
                    +"\r\nrequestBaseConfigData---> vc: "+sampleRate+"   configVC: "+channels
                    +"\r\nrequestConfData---> vc: "+bitrate+"   configVC: "), samplesPerFrame, "\r\n\r\n");
        }
    }

}
