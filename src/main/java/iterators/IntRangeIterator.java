package iterators;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;

    public boolean hasNextFlag;
    public int next;

    public IntRangeIterator(final int inclusive, final int exclusive, final int step) {
        super();
        this.step = step;
        this.end = exclusive;
        // An empty range starts with the flag false and next parked at end, so the first nextInt
        // throws. For example, (5, 1, 1) is empty.
        this.hasNextFlag = this.step > 0 ? inclusive <= this.end : inclusive >= this.end;
        this.next = hasNextFlag ? inclusive : this.end;
    }

    @Override
    public boolean hasNext() {
        return hasNextFlag;
    }

    @Override
    public int nextInt() {
        int next = this.next;
        // Iteration ends after returning a value equal to end, or the last value before the step
        // would pass end, so end is yielded when reached: (1, 7, 3)
        // gives 1, 4, 7.
        if (next == end) {
            if (!hasNextFlag) throw new NoSuchElementException();
            hasNextFlag = false;
        } else {
            final long following = (long) next + step;
            if (step > 0 ? following > end : following < end) {
                hasNextFlag = false;
                this.next = end;
            } else {
                this.next = next + step;
            }
        }
        return next;
    }
}
