package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:ceiling: the smallest integral value not less than x.
 */
public class Ceiling {

    public static double ceiling(Strand strand, double x) {
        return Math.ceil(x);
    }
}
