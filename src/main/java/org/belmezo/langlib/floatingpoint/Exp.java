package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:exp: e raised to the power x.
 */
public class Exp {

    public static double exp(Strand strand, double x) {
        return Math.exp(x);
    }
}
