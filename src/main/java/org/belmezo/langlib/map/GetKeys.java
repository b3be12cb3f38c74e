package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map:keys: the keys, in order, as a string array.
 */
public class GetKeys {

    public static ArrayValue keys(Strand strand, MapValue m) {
        return new ArrayValue(new BArrayType(BTypes.typeString), m.keySet().toArray());
    }
}
