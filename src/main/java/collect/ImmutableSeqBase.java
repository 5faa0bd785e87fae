package collect;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A list that cannot be changed after it is built. Every mutator of AbstractList throws
 * UnsupportedOperationException, since only get and size are given.
 */
public abstract class ImmutableSeqBase extends AbstractList<Object> implements RandomAccess {
}
