/*
 * Applies a function to each member in index order and collects the results, in that order, into a
 * new array.
 */
package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.FPValue;

/**
 * lang.array:map: a new array with the function applied to each member.
 */
public class Map {

    public static ArrayValue map(Strand strand, ArrayValue arr, FPValue<Object[], Object> func) {
        // The element type is any because the function's results need not share the input's type.
        ArrayValue result = new ArrayValue(new BArrayType(BTypes.typeAny));
        for (long i = 0; i < arr.size(); i++) {
            result.append(func.call(new Object[]{strand, arr.get(i), true}));
        }
        return result;
    }
}
