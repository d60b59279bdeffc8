/*
 * Unit tests, without Android, of the immutable sets, the int-array list view and the small
 * iterators. Each test builds values through public factories or constructors and compares them
 * with java.util collections. This checks equals, hashCode, iteration order and the exceptions
 * against the standard behavior.
 */
package collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;

import collect.immutable.EmptyImmutableIterator;
import collect.immutable.EntryValueIterator;
import collect.immutable.ImmutableSet;
import collect.immutable.RegularImmutableList;
import collect.immutable.SingletonImmutableSet;
import collect.immutable.SingletonIterator;
import collect.primitives.IntArrayAsList;

public class CollectionsTest {

    @Test
    public void immutableSetsKeepFirstSeenDistinctElements() {
        // The duplicate b is dropped but first-seen order stays, so b comes before a.
        ImmutableSet<String> set = ImmutableSet.of("b", "a", "b");
        assertEquals(List.of("b", "a"), new ArrayList<>(set));
        assertEquals(2, set.size());
        assertTrue(set.contains("a"));
        assertFalse(set.contains("c"));
        // Equality is checked in both directions and then with the hash code, as the Set contract
        // requires.
        assertEquals(new HashSet<>(List.of("a", "b")), set);
        assertEquals(set, new HashSet<>(List.of("a", "b")));
        assertEquals(new HashSet<>(List.of("a", "b")).hashCode(), set.hashCode());
        assertEquals(List.of("b", "a"), set.asList());
        // copyOf hands back the same instance when it is given an immutable set.
        assertSame(set, ImmutableSet.copyOf(set));

        // Three copies of one value collapse to a single element, and the result is the singleton
        // class.
        ImmutableSet<String> single = ImmutableSet.of("x", "x", "x");
        assertTrue(single instanceof SingletonImmutableSet);
        assertEquals(List.of("x"), single.asList());

        List<Integer> many = new ArrayList<>();
        // Each value is followed by value % 3 (for example 5 then 2), giving 200 entries but only
        // 100 distinct values.
        for (int value = 0; value < 100; value++) {
            many.add(value);
            many.add(value % 3);
        }
        ImmutableSet<Integer> copy = ImmutableSet.copyOf(many);
        assertEquals(100, copy.size());
        for (int value = 0; value < 100; value++) {
            assertTrue(copy.contains(value));
        }
        // 100 was never added, so the lookup must miss.
        assertFalse(copy.contains(100));
        // Twenty entries cycling 0, 1, 2 keep only the first three, in the order first seen.
        assertEquals(List.of(0, 1, 2), new ArrayList<>(ImmutableSet.copyOf(List.of(0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1))));

        // A null at the second position fails with a message naming index 1.
        NullPointerException error = assertThrows(NullPointerException.class, () -> ImmutableSet.copyOf(Arrays.asList("a", null)));
        assertTrue(error.getMessage().contains("index 1"));
    }

    @Test
    public void intArrayAsListIsAViewOfItsRange() {
        int[] array = {9, 1, 2, 3, 2, 9};
        // The view covers array indexes 1 to 4, holding 1, 2, 3, 2; the 9 at each end lies outside
        // it.
        IntArrayAsList list = new IntArrayAsList(array, 1, 5);
        assertEquals(List.of(1, 2, 3, 2), list);
        assertEquals(List.of(1, 2, 3, 2).hashCode(), list.hashCode());
        assertEquals("[1, 2, 3, 2]", list.toString());
        assertEquals(Integer.valueOf(3), list.get(2));
        assertTrue(list.contains(3));
        assertFalse(list.contains(9));
        // 2 appears at view indexes 1 and 3, so indexOf and lastIndexOf give different answers.
        assertEquals(1, list.indexOf(2));
        assertEquals(3, list.lastIndexOf(2));
        // 9 exists only outside the range, so it is not found.
        assertEquals(-1, list.indexOf(9));
        // Index 4 equals the view's size, one past its last element.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(4));

        // set returns the old value and writes through to the array: view index 1 is array index
        // 2.
        assertEquals(Integer.valueOf(2), list.set(1, 7));
        assertEquals(7, array[2]);
        // subList(1, 3) of the view covers array indexes 2 and 3.
        List<Integer> middle = list.subList(1, 3);
        assertEquals(List.of(7, 3), middle);
        // Equality with another IntArrayAsList depends on the values, not on the offsets.
        assertEquals(new IntArrayAsList(new int[] {7, 3}, 0, 2), middle);
        middle.set(1, 5);
        // Writes through the sublist reach the same array: sublist index 1 is array index 3.
        assertEquals(5, array[3]);
    }

    @Test
    public void iteratorsAndRegularImmutableList() {
        // The shared empty iterator yields nothing, and remove fails with IllegalStateException
        // because next never returned an element.
        Iterator<Object> empty = EmptyImmutableIterator.INSTANCE;
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
        assertThrows(IllegalStateException.class, empty::remove);

        // Yields its one element once; remove is unsupported here, rather than failing with an
        // illegal state.
        SingletonIterator single = new SingletonIterator("x");
        assertEquals("x", single.next());
        assertFalse(single.hasNext());
        assertThrows(NoSuchElementException.class, single::next);
        assertThrows(UnsupportedOperationException.class, single::remove);

        // LinkedHashMap keeps a before b, so the values come back as 1 and then 2.
        Map<String, Integer> map = new LinkedHashMap<>(Map.of("a", 1));
        map.put("b", 2);
        // An empty anonymous subclass, so only what EntryValueIterator itself defines is tested:
        // it yields each entry's value, and remove acts on the backing map.
        Iterator<Integer> values = new EntryValueIterator<Map.Entry<String, Integer>, Integer>(map.entrySet().iterator()) {
        };
        assertEquals(Integer.valueOf(1), values.next());
        values.remove();
        assertEquals(Integer.valueOf(2), values.next());
        assertFalse(values.hasNext());
        // Removing through the value iterator took a out of the backing map.
        assertEquals(Map.of("b", 2), map);

        // The array a, b, c, d with arguments 1 and 2 gives a view of b and c.
        RegularImmutableList<String> list = new RegularImmutableList<>(new String[] {"a", "b", "c", "d"}, 1, 2, 0);
        assertEquals(List.of("b", "c"), list);
        // Index 2 is past the two-element view even though the array holds d at that position.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
    }
}
