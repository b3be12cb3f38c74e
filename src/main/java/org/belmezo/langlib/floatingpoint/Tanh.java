package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:tanh: the hyperbolic tangent of x.
 */
public class Tanh {

    public static double tanh(Strand strand, double x) {
        return Math.tanh(x);
    }
}
