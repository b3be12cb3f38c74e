package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:slice: a new array of the members from start up to, not including, end.
 */
public class Slice {

    public static ArrayValue slice(Strand strand, ArrayValue arr, long start, long end) {
        ArrayValue result = new ArrayValue(arr.getType());
        for (long i = start; i < end; i++) {
            result.append(arr.get(i));
        }
        return result;
    }
}
