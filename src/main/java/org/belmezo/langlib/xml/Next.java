package org.belmezo.langlib.xml;

import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ValueCreator;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of XMLIterator.next: the next item of the iterator's xml value as a {value: item}
 * record, or null at the end. The position is kept on the iterator.
 */
public class Next {

    public static Object next(Strand strand, AbstractObjectValue iterator) {
        List<XMLValue> items = ((XMLValue) iterator.get("m")).items();
        Long position = (Long) iterator.getNativeData("position");
        long index = position == null ? 0 : position;
        if (index >= items.size()) {
            return null;
        }
        iterator.addNativeData("position", index + 1);
        MapValue<String, Object> record = ValueCreator.getValueCreator("ballerina/lang_xml")
                .createRecordValue("$anonType$7");
        record.put("value", items.get((int) index));
        return record;
    }
}
