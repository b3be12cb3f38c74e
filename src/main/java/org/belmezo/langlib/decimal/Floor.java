package org.belmezo.langlib.decimal;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.decimal:floor: the largest integral value not greater than x.
 */
public class Floor {

    public static BigDecimal floor(Strand strand, BigDecimal x) {
        return x.setScale(0, RoundingMode.FLOOR);
    }
}
