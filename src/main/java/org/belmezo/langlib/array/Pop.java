package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:pop: takes out the last member and gives it; an empty array panics.
 */
public class Pop {

    public static Object pop(Strand strand, ArrayValue arr) {
        return arr.remove(arr.size() - 1);
    }
}
