package org.belmezo.jvm.values;

import java.util.Map;

import org.belmezo.jvm.types.BType;

/**
 * A map or record value: string keys in insertion order.
 */
public interface MapValue<K, V> extends Map<K, V> {

    BType getType();
}
