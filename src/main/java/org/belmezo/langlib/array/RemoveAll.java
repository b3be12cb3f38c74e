/*
 * Empties the array in place by setting its length to zero.
 */
package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:removeAll: takes out every member.
 */
public class RemoveAll {

    public static void removeAll(Strand strand, ArrayValue arr) {
        arr.setLength(0);
    }
}
