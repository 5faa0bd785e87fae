package iterators;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongIterator {

    public final long step;
    public final long end;

    public boolean hasNextFlag;
    public long next;

    public LongRangeIterator(final long inclusive, final long exclusive, final long step) {
        super();
        this.step = step;
        this.end = exclusive;
        // An empty range starts with the flag false and next parked at end, so the first nextLong
        // throws. For example, (5, 1, 1) is empty.
        this.hasNextFlag = this.step > 0 ? inclusive <= this.end : inclusive >= this.end;
        this.next = hasNextFlag ? inclusive : this.end;
    }

    @Override
    public boolean hasNext() {
        return hasNextFlag;
    }

    @Override
    public long nextLong() {
        long next = this.next;
        // Iteration ends after returning a value equal to end, or the last value before a step would
        // pass end, so end is yielded when a step reaches it: (1, 7, 3) gives 1, 4, 7.
        if (next == end) {
            if (!hasNextFlag) throw new NoSuchElementException();
            hasNextFlag = false;
        } else if (step > 0 ? Long.compareUnsigned(end - next, step) < 0 : Long.compareUnsigned(next - end, -step) < 0) {
            this.next = end;
            hasNextFlag = false;
        } else {
            this.next = next + step;
        }
        return next;
    }
}
