package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:fromBitsInt: the float whose IEEE 64-bit layout is x.
 */
public class FromBitsInt {

    public static double fromBitsInt(Strand strand, long x) {
        return Double.longBitsToDouble(x);
    }
}
