package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:toBitsInt: the IEEE 64-bit layout of x as an int.
 */
public class ToBitsInt {

    public static long toBitsInt(Strand strand, double x) {
        return Double.doubleToRawLongBits(x);
    }
}
