/*
 * Computes a set's hash code by one walk over its elements.
 */
package collect.immutable;

import java.util.Set;

public final class Sets {

    /**
     * Set's hashCode: the sum of the element hashes, with 0 for null.
     */
    public static int hashCodeImpl(Set<?> set) {
        int hashCode = 0;
        for (Object element : set) {
            // int addition wraps on overflow, as the Set contract's sum does; for example, "a" and
            // "b" give 97 + 98 = 195.
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }
}
