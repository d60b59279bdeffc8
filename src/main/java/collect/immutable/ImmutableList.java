/*
 * Static factories that wrap an array in a RegularImmutableList spanning all of it.
 */
package collect.immutable;

import java.util.AbstractList;
import java.util.Objects;

/**
 * Fixed list over an array. Every change throws UnsupportedOperationException.
 */
public abstract class ImmutableList<E> extends AbstractList<E> {

    /**
     * Wraps the array without copying it, so the caller must not change it afterwards.
     */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements) {
        // The unchecked cast lets any Object[] stand in for E[], and the view runs from index 0 to
        // the array's full length.
        return new RegularImmutableList<>((E[]) elements, 0, elements.length, 0);
    }

    public static <E> ImmutableList<E> of(E element) {
        // requireNonNull rejects a null element before the one-slot array is wrapped.
        return asImmutableList(new Object[] {Objects.requireNonNull(element)});
    }
}
