package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map:hasKey: whether the map has an entry under the key.
 */
public class HasKey {

    public static boolean hasKey(Strand strand, MapValue m, String k) {
        return m.containsKey(k);
    }
}
