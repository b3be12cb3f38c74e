package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map:forEach: calls the function with each value, in order.
 */
public class ForEach {

    public static void forEach(Strand strand, MapValue<String, Object> m, FPValue<Object, Object> func) {
        for (Object value : m.values()) {
            func.call(new Object[]{strand, value, true});
        }
    }
}
