/*
 * Checks the lang.error functions on an error made in the test and on one raised by lang.array. It
 * then checks that a stream delivers each published value to every subscriber in the order they
 * subscribed. Each test first runs the inits of the modules it uses.
 */
package org.belmezo.langlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import ballerina.lang_error.error;
import ballerina.lang_stream.stream;
import org.belmezo.Modules;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.StreamValue;
import org.junit.jupiter.api.Test;

class ErrorStreamTest {

    final Strand strand = Modules.strand();

    @Test
    void errorGivesReasonDetailAndWhereItWasMade() {
        Modules.run(ballerina.lang_error.___init::$moduleInit);
        MapValue<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        detail.put("message", "bad input");
        detail.put("code", 42L);
        // The error is created directly in the test method, so its stack trace should start there.
        ErrorValue oops = BallerinaErrors.createError("Oops", detail);
        assertEquals("Oops", error.reason(strand, oops, true));
        assertEquals(detail, error.detail(strand, oops, true));
        ArrayValue callStack = (ArrayValue) error.stackTrace(strand, oops, true).get("callStack");
        assertFalse(callStack.size() == 0);
        MapValue first = (MapValue) callStack.get(0);
        // The first call stack entry names the test method and this source file, where createError
        // was called.
        assertEquals("errorGivesReasonDetailAndWhereItWasMade", first.get("callableName"));
        assertEquals("ErrorStreamTest.java", first.get("fileName"));

        Modules.run(ballerina.lang_array.___init::$moduleInit);
        // Removing index 10 from an array of length 3 panics with a reason scoped to lang.array
        // and a detail holding one field.
        ErrorValue outOfRange = assertThrows(ErrorValue.class, () -> ballerina.lang_array.array.remove(strand,
                new ArrayValue(new BArrayType(BTypes.typeInt), 3), true, 10, true));
        assertEquals("{ballerina/lang.array}IndexOutOfRange", error.reason(strand, outOfRange, true));
        assertEquals(1, error.detail(strand, outOfRange, true).size());
    }

    @Test
    void publishReachesEverySubscriberInOrder() {
        Modules.run(ballerina.lang_stream.___init::$moduleInit);
        StreamValue quiet = new StreamValue(BTypes.typeInt);
        // Publishing to a stream with no subscribers must not fail; nothing else is checked about
        // it.
        stream.publish(strand, quiet, true, 1L, true);
        StreamValue events = new StreamValue(BTypes.typeInt);
        List<Object> seen = new ArrayList<>();
        stream.subscribe(strand, events, true, Modules.fn1(x -> seen.add("first " + x)), true);
        stream.subscribe(strand, events, true, Modules.fn1(x -> seen.add("second " + x)), true);
        // Each event reaches both subscribers, in subscription order, before the next event is
        // published.
        for (long event = 1; event <= 3; event++) {
            stream.publish(strand, events, true, event, true);
        }
        assertEquals(List.of("first 1", "second 1", "first 2", "second 2", "first 3", "second 3"), seen);
    }
}
