/*
 * Returns the map's entry count, widened from its int size to a long.
 */
package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map:length: the number of entries.
 */
public class Length {

    public static long length(Strand strand, MapValue m) {
        return m.size();
    }
}
