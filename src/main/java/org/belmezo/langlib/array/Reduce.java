package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.FPValue;

/**
 * lang.array:reduce: folds the members, in order, into the initial value with the function.
 */
public class Reduce {

    public static Object reduce(Strand strand, ArrayValue arr, FPValue<Object[], Object> func, Object initial) {
        Object accumulator = initial;
        for (long i = 0; i < arr.size(); i++) {
            accumulator = func.call(new Object[]{strand, accumulator, true, arr.get(i), true});
        }
        return accumulator;
    }
}
