package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.FPValue;

/**
 * lang.array:forEach: calls the function on each member in order.
 */
public class ForEach {

    public static void forEach(Strand strand, ArrayValue arr, FPValue<Object[], Object> func) {
        for (long i = 0; i < arr.size(); i++) {
            func.call(new Object[]{strand, arr.get(i), true});
        }
    }
}
