package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:round: the closest integral value to x; a tie goes to the even one.
 */
public class Round {

    public static double round(Strand strand, double x) {
        return Math.rint(x);
    }
}
