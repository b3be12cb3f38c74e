package org.belmezo.langlib.decimal;

import java.math.BigDecimal;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.decimal:fromString: the decimal the text denotes, or an error when it denotes none.
 */
public class FromString {

    public static Object fromString(Strand strand, String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BallerinaErrors.createError("{ballerina/lang.decimal}NumberParsingError",
                    "'string' value '" + s + "' cannot be converted to 'decimal'");
        }
    }
}
