/*
 * Base for the immutable sets and the factory behind them. construct removes duplicates with an
 * open-addressing hash table. Depending on how many distinct elements remain, it returns the
 * shared empty set, a single-element set or a table-backed RegularImmutableSet. copyOf and of hand
 * it an array, and asList is built on first use and cached.
 */
package collect.immutable;

import com.google.errorprone.annotations.concurrent.LazyInit;
import com.google.j2objc.annotations.RetainedWith;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import support.collect.ElementChecks;
import support.core.util.Checks;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    @LazyInit
    @RetainedWith
    @NullableDecl
    public transient ImmutableList<E> asListCache;

    public static final int EMPTY_FLAGS = 0;


    /**
     * Returns a power-of-two table size with a load of at most 0.7. For example, 5 gives 8 (8 *
     * 0.7 = 5.6), 6 gives 16, and 0 to 2 all give 4. From 751619276, about 0.7 of 2^30, the size
     * stays at 2^30, and 2^30 or more fails the argument check.
     */
    public static int chooseTableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        if (setSize < 751619276) {
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            // doubles the power-of-two table until the load factor is below 0.7
            while (tableSize * 0.7 < setSize) {
                tableSize <<= 1;
            }

            return tableSize;
        } else {
            Checks.checkArgument(setSize < 1073741824, "collection too large");
            return 1073741824;
        }
    }

    /**
     * Works in place on the first count slots of elements: distinct elements are packed to the
     * front in first-seen order and the rest are nulled, so callers must pass an array they own.
     * Each element goes through ElementChecks.checkElementNotNull with its index.
     */
    public static <E> ImmutableSet<E> construct(int count, Object... elements) {
        switch(count) {
            case 0:
                return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
            case 1:
                return new SingletonImmutableSet<>((E) elements[0]);
            default:
                int tableSize = chooseTableSize(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int uniqueCount = 0;
                // Sum of the distinct elements' hash codes, stored as the new set's hash.
                int hashCode = 0;

                for(int index = 0; index < count; ++index) {
                    Object element = elements[index];
                    ElementChecks.checkElementNotNull(element, index);
                    int elementHash = element.hashCode();
                    int slot = Checks.smearHash(elementHash);

                    // open addressing: probe until a free slot or an equal element is found
                    while(true) {
                        int tableIndex = slot & mask;
                        Object existing = table[tableIndex];
                        if (existing == null) {
                            elements[uniqueCount++] = element;
                            table[tableIndex] = element;
                            hashCode += elementHash;
                            break;
                        }

                        if (existing.equals(element)) {
                            break;
                        }

                        // Linear probing; it always stops because the table has more slots than
                        // count.
                        ++slot;
                    }
                }

                Arrays.fill(elements, uniqueCount, count, null);
                if (uniqueCount == 1) {
                    return new SingletonImmutableSet<E>((E) elements[0], hashCode);
                } else {
                    // Many duplicates leave the table oversized, so the set is rebuilt from the
                    // packed prefix. For example, 8 inputs with 2 distinct get 16 slots, yet 2
                    // elements need only 4, which is under 8.
                    if (chooseTableSize(uniqueCount) < tableSize / 2) {
                        return construct(uniqueCount, elements);
                    }

                    int length = elements.length;
                    // Copies only when the distinct elements fill under three quarters of the
                    // array. For length 8 the bound is 6, so 5 elements are copied while 6 keep
                    // the array.
                    boolean trim = uniqueCount < (length >> 1) + (length >> 2);
                    Object[] uniqueElements = trim ? Arrays.copyOf(elements, uniqueCount) : elements;
                    return new RegularImmutableSet<E>(uniqueElements, hashCode, table, mask, uniqueCount);
                }
        }
    }


    public static <E> ImmutableSet<E> copyOf(Collection<? extends E> collection) {
        if (collection instanceof ImmutableSet && !(collection instanceof SortedSet)) {
            ImmutableSet set = (ImmutableSet)collection;
            if (!set.isPartialView()) {
                return set;
            }
        }

        Object[] array = collection.toArray();
        return construct(array.length, array);
    }

    public static <E> ImmutableSet<E> of(E first, E second, E third) {
        return construct(3, first, second, third);
    }

    public ImmutableList<E> createAsList() {
        return ImmutableList.asImmutableList(this.toArray());
    }

    public boolean isHashCodeFast() {
        return false;
    }

    public ImmutableList<E> asList() {
        ImmutableList<E> list = this.asListCache;
        if (list == null) {
            list = this.createAsList();
            this.asListCache = list;
        }

        return list;
    }

    public boolean equals(@NullableDecl Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if (other instanceof ImmutableSet && this.isHashCodeFast() && ((ImmutableSet)other).isHashCodeFast() && this.hashCode() != other.hashCode()) {
            result = false;
        } else if (other instanceof Set) {
            Set otherSet = (Set)other;

            try {
                result = this.size() == otherSet.size() && this.containsAll(otherSet);
            } catch (ClassCastException | NullPointerException e) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        return Sets.hashCodeImpl(this);
    }

    public Iterator iterator() {
        return this.createIterator();
    }

}
