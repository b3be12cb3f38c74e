package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:fromHexString: the float a hexadecimal text (e.g. 0x1.8p1) denotes, or an error.
 */
public class FromHexString {

    public static Object fromHexString(Strand strand, String s) {
        try {
            if (s.matches("[+-]?(0[xX].*|NaN|Infinity)")) {
                return Double.parseDouble(s);
            }
        } catch (NumberFormatException e) {
            // falls through to the error below
        }
        return BallerinaErrors.createError("{ballerina/lang.float}NumberParsingError",
                "invalid hex string: '" + s + "'");
    }
}
