package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map:get: the value under a key; a missing key panics.
 */
public class Get {

    public static Object get(Strand strand, MapValue m, String k) {
        if (!m.containsKey(k)) {
            throw Remove.keyNotFound(k);
        }
        return m.get(k);
    }
}
