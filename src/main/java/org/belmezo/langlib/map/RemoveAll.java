/*
 * Empties the given map in place by clearing it; nothing is returned or copied.
 */
package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map:removeAll: empties the map.
 */
public class RemoveAll {

    public static void removeAll(Strand strand, MapValue m) {
        m.clear();
    }
}
