package org.belmezo.langlib.string;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * StringIterator.next: lang_string's {value: c} record for the next character, then null. The
 * position, in chars, is kept on the iterator.
 */
public class Next {

    public static Object next(Strand strand, AbstractObjectValue iterator) {
        String m = (String) iterator.get("m");
        Object index = iterator.getNativeData("index");
        int i = index == null ? 0 : (Integer) index;
        if (i >= m.length()) {
            return null;
        }
        int end = m.offsetByCodePoints(i, 1);
        iterator.addNativeData("index", end);
        MapValue<String, Object> record = ValueCreator.getValueCreator("ballerina/lang_string")
                .createRecordValue("$anonType$0");
        record.put("value", m.substring(i, end));
        return record;
    }
}
