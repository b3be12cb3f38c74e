package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:remove: takes out the member at the index and gives it; an index out of range panics.
 */
public class Remove {

    public static Object remove(Strand strand, ArrayValue arr, long index) {
        return arr.remove(index);
    }
}
