package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:reverse: a new array of the members in reverse order.
 */
public class Reverse {

    public static ArrayValue reverse(Strand strand, ArrayValue arr) {
        ArrayValue result = new ArrayValue(arr.getType());
        for (long i = arr.size() - 1; i >= 0; i--) {
            result.append(arr.get(i));
        }
        return result;
    }
}
