package org.belmezo.langlib.map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map:reduce: folds the values, in order, into the initial value with the function.
 */
public class Reduce {

    public static Object reduce(Strand strand, MapValue<String, Object> m, FPValue<Object, Object> func,
                                Object initial) {
        Object accumulator = initial;
        for (Object value : m.values()) {
            accumulator = func.call(new Object[]{strand, accumulator, true, value, true});
        }
        return accumulator;
    }
}
