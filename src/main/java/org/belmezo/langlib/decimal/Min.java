package org.belmezo.langlib.decimal;

import java.math.BigDecimal;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.decimal:min: the smallest of x and the rest of the values, xs.
 */
public class Min {

    public static BigDecimal min(Strand strand, BigDecimal x, ArrayValue xs) {
        BigDecimal min = x;
        for (long i = 0; i < xs.size(); i++) {
            min = min.min((BigDecimal) xs.get(i));
        }
        return min;
    }
}
