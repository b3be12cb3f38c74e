package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:unshift: puts the values at the start, keeping their order.
 */
public class Unshift {

    public static void unshift(Strand strand, ArrayValue arr, ArrayValue vals) {
        for (long i = 0; i < vals.size(); i++) {
            arr.insert(i, vals.get(i));
        }
    }
}
