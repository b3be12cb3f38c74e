/*
 * Gives an array's member count as a long, read straight from its size.
 */
package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:length: the number of members.
 */
public class Length {

    public static long length(Strand strand, ArrayValue arr) {
        return arr.size();
    }
}
