/*
 * Calls the lang.array functions directly on the compiled array class, after the module init has
 * run once for the class. Every call takes the strand first and pairs each argument with a boolean
 * flag. Int arrays come from the ints helper and function values from Modules.fn1 and fn2. The
 * tests cover iteration, the higher-order functions, slicing and sorting, in-place edits, base64
 * and base16 text, and the panics on bad indexes or empty arrays.
 */
package org.belmezo.langlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import ballerina.lang_array.array;
import org.belmezo.Modules;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArrayTest {

    /**
     * Each test instance gets its own strand, built on a new scheduler.
     */
    final Strand strand = Modules.strand();

    @BeforeAll
    static void init() {
        // Static and run once before any test, so the module is initialised for every test in the
        // class.
        Modules.run(ballerina.lang_array.___init::$moduleInit);
    }

    /**
     * Members are stored as given, so callers pass Long values to match the int element type.
     */
    static ArrayValue ints(Object... members) {
        return new ArrayValue(new BArrayType(BTypes.typeInt), members);
    }

    @Test
    void lengthAndIterator() {
        ArrayValue arr = ints(10L, 20L, 30L);
        assertEquals(3, array.length(strand, arr, true));
        ObjectValue iterator = array.iterator(strand, arr, true);
        assertEquals(List.of(10L, 20L, 30L), Modules.drain(strand, iterator));
        // Once the iterator is drained, next keeps giving () instead of failing.
        assertNull(iterator.call(strand, "next"));
    }

    @Test
    void enumerateAndFunctionValues() {
        ArrayValue arr = ints(1L, 2L, 3L, 4L);
        // enumerate pairs each member with its index, counting from 0.
        assertEquals("[[0, 1], [1, 2], [2, 3], [3, 4]]", array.enumerate(strand, arr, true).toString());
        assertEquals(ints(2L, 4L, 6L, 8L), array.map(strand, arr, true, Modules.fn1(x -> (Long) x * 2), true));
        assertEquals(ints(2L, 4L), array.filter(strand, arr, true, Modules.fn1(x -> (Long) x % 2 == 0), true));
        // reduce starts from 0, and the fn2 body gets the accumulator and the member: 0+1+2+3+4
        // gives 10.
        assertEquals(10L, array.reduce(strand, arr, true, Modules.fn2((a, x) -> (Long) a + (Long) x), true, 0L, true));
        List<Object> seen = new ArrayList<>();
        // forEach visits members in index order, which the list of seen values checks.
        array.forEach(strand, arr, true, Modules.fn1(seen::add), true);
        assertEquals(List.of(1L, 2L, 3L, 4L), seen);
    }

    @Test
    void sliceReverseSortIndexOf() {
        ArrayValue arr = ints(3L, 1L, 2L, 1L);
        // Start 1 is inclusive and end 3 is exclusive, so [3, 1, 2, 1] gives [1, 2].
        assertEquals(ints(1L, 2L), array.slice(strand, arr, true, 1, true, 3, true));
        // reverse returns a new array and leaves arr as it was; the indexOf call below still finds
        // the first 1 at index 1, which it would not in [1, 2, 1, 3].
        assertEquals(ints(1L, 2L, 1L, 3L), array.reverse(strand, arr, true));
        // The start index goes with a false flag here; in the third call, 2 with true skips the 1
        // at index 1 and finds the one at index 3. A value that is not found gives (), seen as
        // null.
        assertEquals(1L, array.indexOf(strand, arr, true, 1L, true, 0, false));
        assertNull(array.indexOf(strand, arr, true, 9L, true, 0, false));
        assertEquals(3L, array.indexOf(strand, arr, true, 1L, true, 2, true));
        // The comparator returns a long that is negative, zero or positive, as Long.compare does.
        assertEquals(ints(1L, 1L, 2L, 3L),
                array.sort(strand, arr, true, Modules.fn2((a, b) -> (long) Long.compare((Long) a, (Long) b)), true));
        ArrayValue words = new ArrayValue(new BArrayType(BTypes.typeString), "pear", "fig", "apple", "kiwi");
        // Equal lengths keep their input order, so pear stays before kiwi and the sort must be
        // stable. The result is read from words itself, so the sort works in place.
        array.sort(strand, words, true, Modules.fn2((a, b) -> (long) ((String) a).length() - ((String) b).length()), true);
        assertEquals("[fig, pear, kiwi, apple]", words.toString());
    }

    @Test
    void removeSetLengthPushPopShiftUnshift() {
        ArrayValue arr = ints(1L, 2L, 3L);
        // remove returns the removed member and closes the gap.
        assertEquals(2L, array.remove(strand, arr, true, 1, true));
        array.setLength(strand, arr, true, 1, true);
        assertEquals(ints(1L), arr);
        // Growing the length fills the new slots with the int default, 0.
        array.setLength(strand, arr, true, 3, true);
        assertEquals(ints(1L, 0L, 0L), arr);
        array.removeAll(strand, arr, true);
        assertEquals(0, array.length(strand, arr, true));
        array.push(strand, arr, true, ints(5L, 6L), true);
        // unshift puts its values before the existing ones, and push puts them after.
        array.unshift(strand, arr, true, ints(3L, 4L), true);
        assertEquals(ints(3L, 4L, 5L, 6L), arr);
        assertEquals(6L, array.pop(strand, arr, true));
        assertEquals(3L, array.shift(strand, arr, true));
        assertEquals(ints(4L, 5L), arr);
    }

    @Test
    void base64AndBase16() {
        // The four bytes cover both ends of the byte range and the step from 127 to 128.
        ArrayValue bytes = new ArrayValue(new BArrayType(BTypes.typeByte), 0, 127, 128, 255);
        assertEquals("AH+A/w==", array.toBase64(strand, bytes, true));
        // Base16 writes two lowercase hex digits per byte.
        assertEquals("007f80ff", array.toBase16(strand, bytes, true));
        assertEquals(bytes, array.fromBase64(strand, "AH+A/w==", true));
        assertEquals(bytes, array.fromBase16(strand, "007f80ff", true));
        // Bad text is returned as an error value, not thrown.
        assertInstanceOf(ErrorValue.class, array.fromBase64(strand, "%%%", true));
        assertInstanceOf(ErrorValue.class, array.fromBase16(strand, "zz", true));
    }

    @Test
    void outOfRangeAndEmptyPanic() {
        // Unlike the decoders, a bad index or an empty array panics, which shows here as a thrown
        // ErrorValue.
        assertThrows(ErrorValue.class, () -> array.remove(strand, ints(1L, 2L, 3L), true, 10, true));
        assertThrows(ErrorValue.class, () -> array.pop(strand, ints(), true));
        assertThrows(ErrorValue.class, () -> array.shift(strand, ints(), true));
    }
}
