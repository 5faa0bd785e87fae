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
        // Iteration ends only after returning a value equal to end, so end is yielded: (1, 7, 3)
        // gives 1, 4, 7.
        if (next == end) {
            if (!hasNextFlag) throw new NoSuchElementException();
            hasNextFlag = false;
        } else {
            this.next = next + step;
        }
        return next;
    }
}
