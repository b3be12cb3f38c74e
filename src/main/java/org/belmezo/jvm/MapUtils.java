/*
 * Stores a value into a map or record value by field name through the map's own put, which
 * replaces any earlier value under that name.
 */
package org.belmezo.jvm;

import org.belmezo.jvm.values.MapValue;

/**
 * Stores into maps and records.
 */
public final class MapUtils {

    private MapUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
