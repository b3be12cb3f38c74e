package org.belmezo.langlib.array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:setLength: cuts the array down, or fills it up with the element type's zero value.
 */
public class SetLength {

    public static void setLength(Strand strand, ArrayValue arr, long length) {
        arr.setLength(length);
    }
}
