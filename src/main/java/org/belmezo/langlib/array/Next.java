/*
 * Steps an array iterator: each call reads the array stored under "m" and the position kept in
 * native data, returns the member at that position wrapped in a record, and moves the position on;
 * past the end it returns null.
 */
package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * ArrayIterator.next: lang_array's {value: member} record for the next member, then null. The
 * position is kept on the iterator.
 */
public class Next {

    public static Object next(Strand strand, AbstractObjectValue iterator) {
        ArrayValue arr = (ArrayValue) iterator.get("m");
        Long position = (Long) iterator.getNativeData("position");
        // A missing position means this is the first call, so iteration starts at 0.
        long index = position == null ? 0 : position;
        if (index >= arr.size()) {
            return null;
        }
        iterator.addNativeData("position", index + 1);
        MapValue<String, Object> record = ValueCreator.getValueCreator("ballerina/lang_array")
                .createRecordValue("$anonType$0");
        record.put("value", arr.get(index));
        return record;
    }
}
