/*
 * contains probes the hash table, while iteration and copying read the elements array. size and
 * hashCode are returned from values fixed at construction. The constructor checks nothing, so the
 * caller must give a table of length mask + 1 that keeps at least one empty slot.
 */
package collect.immutable;

import java.util.NoSuchElementException;

import support.core.util.Checks;

/**
 * Set of the first size elements of an array, in that order. The hash table holds each element at
 * its smeared hash masked by mask, or at the next free slot after it.
 */
public final class RegularImmutableSet<E> extends ImmutableSet<E> {
    /**
     * A one-slot table with mask 0 sends every probe to table[0], which is null, so contains is
     * always false.
     */
    public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(new Object[0], 0, new Object[1], 0, 0);

    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    public int size() {
        return size;
    }

    public boolean contains(Object target) {
        // Null is answered false before hashCode could be called on it.
        if (target == null) {
            return false;
        }
        // A probe starts at the smeared hash and moves one slot at a time, and masking wraps it
        // around the table: with mask 7, slot 9 reads table[1].
        for (int slot = Checks.smearHash(target.hashCode()); ; ++slot) {
            Object candidate = table[slot & mask];
            // An empty slot ends the chain, so reaching one means the target is absent; a lookup
            // that misses stops only there.
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    public UnmodifiableIterator<E> createIterator() {
        return new UnmodifiableIterator<E>() {
            public int index;

            public boolean hasNext() {
                return index < size;
            }

            public E next() {
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                return (E) elements[index++];
            }
        };
    }

    public int copyIntoArray(Object[] destination, int offset) {
        // One arraycopy of the first size elements replaces the base class's element-by-element
        // loop.
        System.arraycopy(elements, 0, destination, offset, size);
        return offset + size;
    }

    public boolean isPartialView() {
        return false;
    }

    public int hashCode() {
        // Equality with other sets, such as a HashSet, needs this stored value to be the sum of
        // the element hashes, as Sets.hashCodeImpl computes it.
        return hashCode;
    }

    /**
     * True because the hash code is a stored field and is not recomputed.
     */
    public boolean isHashCodeFast() {
        return true;
    }
}
