package org.belmezo.langlib.map;

import java.util.Map.Entry;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * lang.map:map: a new map with the function applied to each value, under the same keys.
 */
public class Map {

    public static MapValue map(Strand strand, MapValue<String, Object> m, FPValue<Object, Object> func) {
        MapValue<String, Object> result = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        for (Entry<String, Object> entry : m.entrySet()) {
            result.put(entry.getKey(), func.call(new Object[]{strand, entry.getValue(), true}));
        }
        return result;
    }
}
