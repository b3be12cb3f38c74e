/*
 * Tests the lang.map functions on a three-entry int map, made fresh for each test because some
 * tests change it. The module init runs once for the class, and every call passes the strand first
 * and pairs each argument with a boolean flag. The results show that insertion order is kept by
 * keys, iteration, map and filter, and that a missing key panics.
 */
package org.belmezo.langlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import ballerina.lang_map.map;
import org.belmezo.Modules;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MapTest {

    final Strand strand = Modules.strand();

    @BeforeAll
    static void init() {
        Modules.run(ballerina.lang_map.___init::$moduleInit);
    }

    /**
     * Entries go in as a, b, c, and the tests rely on getting that order back.
     */
    static MapValue<String, Object> abc() {
        MapValue<String, Object> m = new MapValueImpl<>(new BMapType(BTypes.typeInt));
        m.put("a", 1L);
        m.put("b", 2L);
        m.put("c", 3L);
        return m;
    }

    @Test
    void readsAndIteratesInInsertionOrder() {
        MapValue<String, Object> m = abc();
        assertEquals(3, map.length(strand, m, true));
        ObjectValue iterator = map.iterator(strand, m, true);
        // The iterator gives values, not keys or entries.
        assertEquals(List.of(1L, 2L, 3L), Modules.drain(strand, iterator));
        assertEquals(2L, map.get(strand, m, true, "b", true));
        assertTrue(map.hasKey(strand, m, true, "b", true));
        assertFalse(map.hasKey(strand, m, true, "z", true));
        assertEquals("[a, b, c]", map.keys(strand, m, true).toString());
        // entries maps each key to a two-member [key, value] list.
        assertEquals("[c, 3]", map.entries(strand, m, true).get("c").toString());
    }

    @Test
    void functionValuesMapFilterReduceAndVisitEachValue() {
        MapValue<String, Object> m = abc();
        // map keeps the keys and their order and changes only the values: 1, 2, 3 become 10, 20,
        // 30.
        assertEquals(List.of(10L, 20L, 30L), new ArrayList<>(
                map.map(strand, m, true, Modules.fn1(x -> (Long) x * 10), true).values()));
        // filter tests each value and keeps whole entries, so the odd values 1 and 3 keep keys a
        // and c.
        assertEquals(List.of("a", "c"), new ArrayList<>(
                map.filter(strand, m, true, Modules.fn1(x -> (Long) x % 2 == 1), true).keySet()));
        assertEquals(6L, map.reduce(strand, m, true, Modules.fn2((acc, x) -> (Long) acc + (Long) x), true, 0L, true));
        List<Object> seen = new ArrayList<>();
        map.forEach(strand, m, true, Modules.fn1(seen::add), true);
        assertEquals(List.of(1L, 2L, 3L), seen);
    }

    @Test
    void removesAndPanicsOnAMissingKey() {
        MapValue<String, Object> m = abc();
        // remove returns the removed value and leaves the other entries in order.
        assertEquals(1L, map.remove(strand, m, true, "a", true));
        assertEquals(List.of("b", "c"), new ArrayList<>(m.keySet()));
        // A missing key panics with a reason scoped to lang.map instead of giving ().
        ErrorValue missing = assertThrows(ErrorValue.class, () -> map.get(strand, m, true, "z", true));
        assertEquals("{ballerina/lang.map}KeyNotFound", missing.getReason());
        assertThrows(ErrorValue.class, () -> map.remove(strand, m, true, "z", true));
        map.removeAll(strand, m, true);
        assertEquals(0, map.length(strand, m, true));
    }
}
