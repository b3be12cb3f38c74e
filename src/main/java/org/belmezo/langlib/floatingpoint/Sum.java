package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.float:sum: the sum of the array's members; 0.0 when it is empty.
 */
public class Sum {

    public static double sum(Strand strand, ArrayValue xs) {
        double sum = 0.0;
        for (long i = 0; i < xs.size(); i++) {
            sum += (Double) xs.get(i);
        }
        return sum;
    }
}
