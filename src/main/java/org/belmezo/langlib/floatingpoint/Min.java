package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.float:min: the smallest of the array's members; +Infinity when it is empty.
 */
public class Min {

    public static double min(Strand strand, ArrayValue xs) {
        double min = Double.POSITIVE_INFINITY;
        for (long i = 0; i < xs.size(); i++) {
            min = Math.min(min, (Double) xs.get(i));
        }
        return min;
    }
}
