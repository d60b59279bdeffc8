/*
 * Wraps an iterator over map entries and yields each entry's value. hasNext and remove pass
 * straight through to the wrapped iterator.
 */
package collect.immutable;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class EntryValueIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> backingIterator;

    public EntryValueIterator(Iterator<? extends F> backingIterator) {
        this.backingIterator = Objects.requireNonNull(backingIterator);
    }

    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    public final T next() {
        // Each element must be a Map.Entry; anything else throws ClassCastException here.
        return (T) ((Map.Entry)this.backingIterator.next()).getValue();
    }

    public final void remove() {
        this.backingIterator.remove();
    }
}
