/*
 * Base for iterators that never remove: remove always throws and is final, so subclasses cannot
 * change that.
 */
package collect.immutable;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
