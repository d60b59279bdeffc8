/*
 * A list backed by a slice of a shared array: element i is read from elements[offset + i]. EMPTY
 * wraps a zero-length array.
 */
package collect.immutable;

public final class RegularImmutableList<E> extends IndexedImmutableList<E> {
    public static final IndexedImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0, 0, 0);
    public final E[] elements;
    public final int offset;

    public RegularImmutableList(E[] elements, int offset, int size, int position) {
        super(size, position);
        this.elements = elements;
        this.offset = offset;
    }

    public E getElement(int index) {
        return this.elements[this.offset + index];
    }
}
