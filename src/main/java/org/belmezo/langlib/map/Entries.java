/*
 * Builds a new map with the same keys, each mapped to a two-member array holding the key and its
 * value.
 */
package org.belmezo.langlib.map;

import java.util.Map.Entry;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * lang.map:entries: a map from each key to its [key, value] pair.
 */
public class Entries {

    public static MapValue entries(Strand strand, MapValue<String, Object> m) {
        // Pairs are arrays of any, so a string key can sit beside a value of any type; for example
        // "a" -> 1 becomes "a" -> ["a", 1].
        BArrayType pairType = new BArrayType(BTypes.typeAny);
        MapValue<String, Object> entries = new MapValueImpl<>(new BMapType(pairType));
        for (Entry<String, Object> entry : m.entrySet()) {
            entries.put(entry.getKey(), new ArrayValue(pairType, entry.getKey(), entry.getValue()));
        }
        return entries;
    }
}
