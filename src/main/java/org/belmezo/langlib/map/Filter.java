/*
 * Builds a new map of the same type as m that holds each entry the function returns true for, in
 * m's iteration order, and leaves m unchanged.
 */
package org.belmezo.langlib.map;

import java.util.Map.Entry;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * lang.map:filter: a new map of the entries whose value the function returns true for.
 */
public class Filter {

    public static MapValue filter(Strand strand, MapValue<String, Object> m, FPValue<Object, Object> func) {
        MapValue<String, Object> result = new MapValueImpl<>(m.getType());
        for (Entry<String, Object> entry : m.entrySet()) {
            // If the function returns something other than a Boolean, the cast throws
            // ClassCastException, and a null result throws on unboxing.
            if ((Boolean) func.call(new Object[]{strand, entry.getValue(), true})) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
