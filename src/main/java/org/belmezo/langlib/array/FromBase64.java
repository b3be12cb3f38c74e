package org.belmezo.langlib.array;

import java.util.Base64;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;

/**
 * lang.array:fromBase64: the byte array a Base64 text stands for, or an error for malformed text.
 */
public class FromBase64 {

    public static Object fromBase64(Strand strand, String str) {
        try {
            return FromBase16.byteArray(Base64.getDecoder().decode(str));
        } catch (IllegalArgumentException e) {
            return BallerinaErrors.createError("{ballerina/lang.array}FromBase64Error", e.getMessage());
        }
    }
}
