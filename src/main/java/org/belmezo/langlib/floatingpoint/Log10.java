package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:log10: the base-10 logarithm of x.
 */
public class Log10 {

    public static double log10(Strand strand, double x) {
        return Math.log10(x);
    }
}
