package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.FPValue;

/**
 * lang.array:filter: a new array of the members for which the function gives true.
 */
public class Filter {

    public static ArrayValue filter(Strand strand, ArrayValue arr, FPValue<Object[], Object> func) {
        ArrayValue result = new ArrayValue(arr.getType());
        for (long i = 0; i < arr.size(); i++) {
            Object member = arr.get(i);
            if ((Boolean) func.call(new Object[]{strand, member, true})) {
                result.append(member);
            }
        }
        return result;
    }
}
