/*
 * Iterator that returns one element once. The consumed flag flips on the first next, after which
 * hasNext is false and next throws.
 */
package collect.immutable;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
    public final Object element;
    public boolean consumed;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    public boolean hasNext() {
        return !this.consumed;
    }

    public Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        } else {
            this.consumed = true;
            return this.element;
        }
    }
}
