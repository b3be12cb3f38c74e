package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.float:max: the largest of the array's members; -Infinity when it is empty.
 */
public class Max {

    public static double max(Strand strand, ArrayValue xs) {
        double max = Double.NEGATIVE_INFINITY;
        for (long i = 0; i < xs.size(); i++) {
            max = Math.max(max, (Double) xs.get(i));
        }
        return max;
    }
}
