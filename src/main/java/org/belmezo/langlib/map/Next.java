package org.belmezo.langlib.map;

import java.util.Iterator;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * MapIterator.next: lang_map's {value: v} record for the next value in order, then null. The
 * position is kept on the iterator.
 */
public class Next {

    public static Object next(Strand strand, AbstractObjectValue iterator) {
        Iterator<?> values = (Iterator<?>) iterator.getNativeData("values");
        if (values == null) {
            values = ((MapValue<?, ?>) iterator.get("m")).values().iterator();
            iterator.addNativeData("values", values);
        }
        if (!values.hasNext()) {
            return null;
        }
        MapValue<String, Object> record = ValueCreator.getValueCreator("ballerina/lang_map")
                .createRecordValue("$anonType$0");
        record.put("value", values.next());
        return record;
    }
}
