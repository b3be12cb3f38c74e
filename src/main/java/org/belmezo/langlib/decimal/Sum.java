package org.belmezo.langlib.decimal;

import java.math.BigDecimal;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.decimal:sum: the sum of the array's members; 0 when it is empty.
 */
public class Sum {

    public static BigDecimal sum(Strand strand, ArrayValue xs) {
        BigDecimal sum = BigDecimal.ZERO;
        for (long i = 0; i < xs.size(); i++) {
            sum = sum.add((BigDecimal) xs.get(i));
        }
        return sum;
    }
}
