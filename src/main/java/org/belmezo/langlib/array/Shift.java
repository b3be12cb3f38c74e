package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:shift: takes out the first member and gives it; an empty array panics.
 */
public class Shift {

    public static Object shift(Strand strand, ArrayValue arr) {
        return arr.remove(0);
    }
}
