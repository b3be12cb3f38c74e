package org.belmezo.langlib.decimal;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.decimal:ceiling: the smallest integral value not less than x.
 */
public class Ceiling {

    public static BigDecimal ceiling(Strand strand, BigDecimal x) {
        return x.setScale(0, RoundingMode.CEILING);
    }
}
