/*
 * A fixed-size List<Integer> view of an int array, from start (inclusive) to end (exclusive).
 * Reads and set go straight to the shared array, so changes show in both, and subList makes
 * another view over the same array. Values are boxed on the way out and unboxed on the way in, and
 * lookups only match Integer arguments.
 */
package collect.primitives;

import support.core.util.Checks;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class IntArrayAsList extends AbstractList<Integer> implements RandomAccess, Serializable {
    public final int[] elements;
    public final int start;
    public final int end;


    public IntArrayAsList(int[] elements, int start, int end) {
        this.elements = elements;
        this.start = start;
        this.end = end;
    }

    public int size() {
        return end - start;
    }

    /**
     * Anything other than an Integer, including null, is not found.
     */
    public boolean contains(Object value) {
        if (value instanceof Integer) {
            int target = (Integer)value;
            for(int index = start; index < end; ++index) {
                if (elements[index] == target) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean equals(@NullableDecl Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof IntArrayAsList) {
            IntArrayAsList that = (IntArrayAsList)other;
            int size = this.size();
            if (that.size() != size) {
                return false;
            } else {
                for(int index = 0; index < size; ++index) {
                    if (elements[start + index] != that.elements[that.start + index]) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            // Other lists fall back to AbstractList's element-by-element comparison.
            return super.equals(other);
        }
    }

    /**
     * Uses the same formula as List.hashCode, since an Integer's hash is its value, so it matches
     * other lists with equal contents: [1, 2] gives 31 * (31 + 1) + 2 = 994.
     */
    public int hashCode() {
        int result = 1;

        for(int index = start; index < end; ++index) {
            result = 31 * result + elements[index];
        }

        return result;
    }

    public Integer get(int index) {
        Checks.checkElementIndex(index, this.size());
        return elements[start + index];
    }

    public int indexOf(Object value) {
        if (value instanceof Integer) {
            int target = (Integer)value;
            int found = -1;
            for(int index = start; index < end; ++index) {
                if (elements[index] == target) {
                    found = index;
                    break;
                }
            }
            // Converts the array index to a list position: with start 2, a match at array index 5
            // is position 3.
            return found >= 0 ? found - start : -1;
        } else {
            return -1;
        }
    }

    public int lastIndexOf(Object value) {
        if (value instanceof Integer) {
            int target = (Integer)value;
            int found = -1;
            for(int index = end - 1; index >= start; --index) {
                if (elements[index] == target) {
                    found = index;
                    break;
                }
            }
            return found >= 0 ? found - start : -1;
        } else {
            return -1;
        }
    }

    public Integer set(int index, Integer element) {
        Checks.checkElementIndex(index, this.size());
        int oldValue = elements[start + index];
        // A null element throws NullPointerException before the array is touched.
        elements[start + index] = Objects.requireNonNull(element);
        return oldValue;
    }

    public List<Integer> subList(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, this.size());
        // Indexes are relative to this view; an empty range returns Collections.emptyList rather
        // than a zero-length view.
        return fromIndex == toIndex ? Collections.emptyList() : new IntArrayAsList(elements, start + fromIndex, start + toIndex);
    }

    public String toString() {
        // Capacity guess of five characters per element.
        StringBuilder builder = new StringBuilder(this.size() * 5);
        builder.append('[').append(elements[start]);

        for(int index = start + 1; index < end; ++index) {
            builder.append(", ").append(elements[index]);
        }

        return builder.append(']').toString();
    }

    public boolean isEmpty() {
        return false;
    }
}
