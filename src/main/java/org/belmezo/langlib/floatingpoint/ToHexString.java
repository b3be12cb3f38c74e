package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:toHexString: x in hexadecimal floating-point form, e.g. 0x1.8p1.
 */
public class ToHexString {

    public static String toHexString(Strand strand, double x) {
        return Double.toHexString(x);
    }
}
