/*
 * Base for fixed-size lists that read their elements by index.
 */
package collect.immutable;

import java.util.ListIterator;

import support.core.util.Checks;

/**
 * List of a fixed size whose elements come from getElement. Its list iterator starts at position.
 */
public abstract class IndexedImmutableList<E> extends ImmutableList<E> {
    public final int size;
    public final int position;

    public IndexedImmutableList(int size, int position) {
        // Passes only when 0 <= position <= size: for example, size 3 allows positions 0 to 3,
        // while position 4 or any negative size throws IndexOutOfBoundsException.
        Checks.checkPositionIndexes(position, size, size);
        this.size = size;
        this.position = position;
    }

    public abstract E getElement(int index);

    public E get(int index) {
        // The index is checked before getElement runs, so subclasses only ever see indexes 0 to
        // size - 1.
        Checks.checkElementIndex(index, size);
        return getElement(index);
    }

    public int size() {
        return size;
    }

    public ListIterator<E> listIterator() {
        return listIterator(position);
    }
}
