package org.belmezo.langlib.floatingpoint;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.float:fromString: the float the text denotes, or an error when it denotes none.
 */
public class FromString {

    public static Object fromString(Strand strand, String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return BallerinaErrors.createError("{ballerina/lang.float}NumberParsingError",
                    "'string' value '" + s + "' cannot be converted to 'float'");
        }
    }
}
