package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:cos: the cosine of x (radians).
 */
public class Cos {

    public static double cos(Strand strand, double x) {
        return Math.cos(x);
    }
}
