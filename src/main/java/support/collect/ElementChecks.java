/*
 * Static guards that throw with descriptive messages, for null elements and for remove calls made
 * without a preceding next.
 */
package support.collect;

public final class ElementChecks {

    /**
     * Returns the element, or throws NullPointerException naming its index when it is null.
     */
    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            // The message carries the position, so a null second element is reported as at index
            // 1.
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    /**
     * Throws IllegalStateException when there is no element that remove could take.
     */
    public static void checkRemove(boolean canRemove) {
        // canRemove is the caller's own record of whether next has run since the last remove.
        if (!canRemove) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
    }
}
