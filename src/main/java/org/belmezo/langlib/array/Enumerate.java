/*
 * Builds a new array that pairs each member's index with the member; the input array stays
 * unchanged.
 */
package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:enumerate: a new array of [index, member] pairs.
 */
public class Enumerate {

    public static ArrayValue enumerate(Strand strand, ArrayValue arr) {
        // Pairs are typed as arrays of any because each one mixes a long index with a member of
        // arbitrary type.
        BArrayType pairType = new BArrayType(BTypes.typeAny);
        ArrayValue result = new ArrayValue(new BArrayType(pairType));
        for (long i = 0; i < arr.size(); i++) {
            result.append(new ArrayValue(pairType, i, arr.get(i)));
        }
        return result;
    }
}
