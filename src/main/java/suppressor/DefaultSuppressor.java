/*
 * Supplies random bits from the current thread's ThreadLocalRandom.
 */
package suppressor;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Random numbers from the calling thread's ThreadLocalRandom. nextBits keeps the top bitCount bits
 * of a random int; 0 bits give 0.
 */
public final class DefaultSuppressor extends Suppressor {

    @Override
    public int nextBits(int bitCount) {
        // Example: bitCount 8 shifts by 24, leaving 0 to 255. For 0, the shift of 32 wraps to 0,
        // but the mask is 0, so the result is 0.
        return (ThreadLocalRandom.current().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
