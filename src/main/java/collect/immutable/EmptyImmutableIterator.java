/*
 * A single shared iterator over nothing: hasNext is always false and next always throws
 * NoSuchElementException. remove goes through ElementChecks.checkRemove with false, since nothing
 * was ever returned.
 */
package collect.immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

import support.collect.ElementChecks;

public enum EmptyImmutableIterator implements Iterator<Object> {
    INSTANCE;

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        throw new NoSuchElementException();
    }

    public void remove() {
        ElementChecks.checkRemove(false);
    }
}
