package samples;

/**
 * Reads the sizes of the samples of a track, one after the other.
 */
public interface SampleReader {
    /**
     * The size every sample has, or -1 when sizes differ and are read one by one.
     */
    int getFixedSampleSize();

    /**
     * The number of samples in the track.
     */
    int getSampleCount();

    /**
     * Reads the size of the next sample.
     */
    int readNextSampleSize();
}
