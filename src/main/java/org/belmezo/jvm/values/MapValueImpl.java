package org.belmezo.jvm.values;

import java.util.LinkedHashMap;

import org.belmezo.jvm.types.BType;

/**
 * The map and record value: a LinkedHashMap, so keys keep the order they were put in.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    private final BType type;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }
}
