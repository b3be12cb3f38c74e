package org.belmezo.langlib.table;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * TableIterator.next: lang_table's {value: row} record for the next row, then null. The position
 * is kept on the iterator.
 */
public class Next {

    public static Object next(Strand strand, AbstractObjectValue iterator) {
        TableValue m = (TableValue) iterator.get("m");
        Object index = iterator.getNativeData("index");
        long i = index == null ? 0 : (Long) index;
        if (i >= m.size()) {
            return null;
        }
        iterator.addNativeData("index", i + 1);
        MapValue<String, Object> record = ValueCreator.getValueCreator("ballerina/lang_table")
                .createRecordValue("$anonType$0");
        record.put("value", m.getRow(i));
        return record;
    }
}
