/*
 * Decodes hex text into a byte array value and returns a FromBase16Error on malformed input;
 * byteArray also wraps the bytes that FromBase64 decodes.
 */
package org.belmezo.langlib.array;

import java.util.HexFormat;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:fromBase16: the byte array a hex text stands for, or an error for malformed text.
 */
public class FromBase16 {

    public static Object fromBase16(Strand strand, String str) {
        try {
            // HexFormat rejects odd-length text or non-hex characters with an
            // IllegalArgumentException, which the catch below turns into the error value.
            return byteArray(HexFormat.of().parseHex(str));
        } catch (IllegalArgumentException e) {
            return BallerinaErrors.createError("{ballerina/lang.array}FromBase16Error", e.getMessage());
        }
    }

    static ArrayValue byteArray(byte[] bytes) {
        ArrayValue result = new ArrayValue(new BArrayType(BTypes.typeByte));
        for (byte b : bytes) {
            // Masking with 0xff gives the unsigned value, so byte -1 becomes 255.
            result.append(b & 0xff);
        }
        return result;
    }
}
