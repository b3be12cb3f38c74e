package org.belmezo.langlib.array;

import ballerina.lang_array.array;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * lang.array:iterator: the ArrayIterator over the array, as the facade builds it.
 */
public class GetIterator {

    public static ObjectValue iterator(Strand strand, ArrayValue arr) {
        return array.iterator(strand, arr, true);
    }
}
