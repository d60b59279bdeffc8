/*
 * Abstract base for read-only collections. Subclasses supply their iteration and say whether they
 * are a partial view, and the base turns iteration into array copies.
 */
package collect.immutable;

import java.util.AbstractCollection;

/**
 * Base of the immutable collections. Iteration comes from createIterator, and toArray fills an
 * array of the collection's size through copyIntoArray.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {

    public abstract UnmodifiableIterator<E> createIterator();

    /**
     * True when this collection is a view of part of a larger one, so it cannot be handed out as
     * its own copy.
     */
    public abstract boolean isPartialView();

    /**
     * Copies the elements into destination from offset on and returns the offset after the last.
     */
    public int copyIntoArray(Object[] destination, int offset) {
        // The default copy walks this collection's own iterator in one pass; RegularImmutableSet
        // replaces it with a single arraycopy.
        for (E element : this) {
            // destination needs offset plus size slots, or this throws
            // ArrayIndexOutOfBoundsException partway through the copy.
            destination[offset++] = element;
        }
        return offset;
    }

    public Object[] toArray() {
        Object[] result = new Object[size()];
        // The returned offset is not needed, since the array is exactly size long.
        copyIntoArray(result, 0);
        return result;
    }
}
