package org.belmezo.langlib.decimal;

import java.math.BigDecimal;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.decimal:max: the largest of x and the rest of the values, xs.
 */
public class Max {

    public static BigDecimal max(Strand strand, BigDecimal x, ArrayValue xs) {
        BigDecimal max = x;
        for (long i = 0; i < xs.size(); i++) {
            max = max.max((BigDecimal) xs.get(i));
        }
        return max;
    }
}
