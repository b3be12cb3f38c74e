package org.belmezo.langlib.array;

import java.util.Objects;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:indexOf: the index of the first member from startIndex equal to the value, or null.
 */
public class IndexOf {

    public static Object indexOf(Strand strand, ArrayValue arr, Object value, long startIndex) {
        for (long i = startIndex; i < arr.size(); i++) {
            if (Objects.equals(arr.get(i), value)) {
                return i;
            }
        }
        return null;
    }
}
