/*
 * Set of exactly one element, with a hash code computed on demand and cached. construct uses the
 * two-argument constructor to pass in the hash it already summed. That form skips the null check
 * the one-argument form makes.
 */
package collect.immutable;

import com.google.errorprone.annotations.concurrent.LazyInit;

import java.util.Iterator;
import java.util.Objects;

public final class SingletonImmutableSet<E> extends ImmutableSet<E> {
    public final transient E element;
    @LazyInit
    public transient int cachedHashCode;

    public SingletonImmutableSet(E element) {
        this.element = Objects.requireNonNull(element);
    }

    public SingletonImmutableSet(E element, int cachedHashCode) {
        this.element = element;
        this.cachedHashCode = cachedHashCode;
    }

    public int size() {
        return 1;
    }

    public boolean contains(Object other) {
        return this.element.equals(other);
    }

    public int copyIntoArray(Object[] destination, int offset) {
        destination[offset] = this.element;
        return offset + 1;
    }

    public UnmodifiableIterator<E> createIterator() {
        return new SingletonIterator(this.element);
    }

    public final int hashCode() {
        int hash = this.cachedHashCode;
        // 0 means not yet computed, so an element whose hash is 0 is rehashed on every call.
        if (hash == 0) {
            hash = this.element.hashCode();
            this.cachedHashCode = hash;
        }

        return hash;
    }

    public Iterator iterator() {
        return this.createIterator();
    }

    public boolean isPartialView() {
        return false;
    }

    public ImmutableList<E> createAsList() {
        return ImmutableList.of(this.element);
    }

    /**
     * True once a hash is cached, which lets equals compare hash codes first.
     */
    public boolean isHashCodeFast() {
        return this.cachedHashCode != 0;
    }

    public String toString() {
        return "[" + this.element.toString() + "]";
    }
}
