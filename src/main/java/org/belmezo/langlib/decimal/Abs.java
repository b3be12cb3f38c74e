package org.belmezo.langlib.decimal;

import java.math.BigDecimal;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.decimal:abs: the absolute value of x.
 */
public class Abs {

    public static BigDecimal abs(Strand strand, BigDecimal x) {
        return x.abs();
    }
}
