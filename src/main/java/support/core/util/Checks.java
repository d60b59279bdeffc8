/*
 * Static precondition checks that throw IllegalArgumentException or IndexOutOfBoundsException,
 * plus the hash spreading used to choose hash-table slots.
 */
package support.core.util;

public final class Checks {

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Spreads the bits of a hash code, so that hashes that differ only in their high bits land in
     * different slots of a small power-of-two table.
     */
    public static int smearHash(int hashCode) {
        // Multiplies, rotates left by 15 bits and multiplies again; int overflow is part of the
        // mixing.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    public static int checkElementIndex(int index, int size) {
        // Valid element indexes run from 0 to size - 1, so size 4 rejects index 4.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " is not below size " + size);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // A range may be empty and may end at size itself, so start 2, end 2, size 2 passes.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range " + start + " to " + end + " is not within size " + size);
        }
    }
}
