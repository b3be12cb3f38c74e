/*
 * Builds each iterator object through its module's ValueCreator, passing each constructor argument
 * with a true flag. It reads the iterators through the test's strand, mostly with Modules.drain.
 * Each test first runs the init of the module it uses.
 */
package org.belmezo.langlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import ballerina.lang___internal.int_range;
import org.belmezo.Modules;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTableType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

/**
 * Iterating a string, a table and an int range: each iterator's next gives its module's
 * {value: …} record, then ().
 */
class IteratorsTest {

    final Strand strand = Modules.strand();

    /**
     * The creator gets a null strand and a new, unstarted scheduler; iteration later uses the
     * test's strand.
     */
    static ObjectValue create(String module, String type, Object... args) {
        return ValueCreator.getValueCreator("ballerina/" + module)
                .createObjectValue(type, new Scheduler(false), null, null, args);
    }

    @Test
    void stringIteratorGivesEachCharacter() {
        Modules.run(ballerina.lang_string.___init::$moduleInit);
        // é comes out as one item, so the iterator steps by character, not by byte, and héllo
        // gives five items.
        assertEquals(List.of("h", "é", "l", "l", "o"), Modules.drain(strand, create("lang_string", "StringIterator", "héllo", true)));
    }

    @Test
    void tableIteratorGivesEachRow() {
        Modules.run(ballerina.lang_table.___init::$moduleInit);
        MapValue<String, Object> first = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        first.put("id", 1L);
        MapValue<String, Object> second = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        second.put("id", 2L);
        // The rows go into the data field of a TableConfig record, and the table is built from
        // that record.
        MapValue<String, Object> config = ValueCreator.getValueCreator("ballerina/lang_table")
                .createRecordValue("TableConfig");
        config.put("data", new ArrayValue(new BArrayType(BTypes.typeAny), first, second));
        TableValue table = new TableValue(new BTableType(BTypes.typeAny), config);
        // Rows come out equal to the maps put in, in array order.
        assertEquals(List.of(first, second), Modules.drain(strand, create("lang_table", "TableIterator", table, true)));
    }

    @Test
    void intRangeCountsFromStartToEnd() {
        Modules.run(ballerina.lang___internal.___init::$moduleInit);
        // Both ends are passed with true flags, and the range includes its end, so 2 to 5 gives
        // four values.
        ObjectValue range = int_range.createIntRange(strand, 2, true, 5, true);
        List<Object> values = new ArrayList<>();
        // hasNext is checked before each next, so the loop stops without ever seeing ().
        while ((Boolean) range.call(strand, "hasNext")) {
            values.add(((MapValue) range.call(strand, "next")).get("value"));
        }
        assertEquals(List.of(2L, 3L, 4L, 5L), values);
        // After the last value, next gives () and hasNext stays false.
        assertNull(range.call(strand, "next"));
        assertFalse((Boolean) range.call(strand, "hasNext"));
    }
}
