package org.belmezo.langlib.decimal;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.decimal:round: the closest integral value to x; a tie goes to the even one.
 */
public class Round {

    public static BigDecimal round(Strand strand, BigDecimal x) {
        return x.setScale(0, RoundingMode.HALF_EVEN);
    }
}
