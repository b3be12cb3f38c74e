/*
 * Encodes a byte array value as lower-case hex; bytes is shared with toBase64 to unpack members
 * into raw bytes.
 */
package org.belmezo.langlib.array;

import java.util.HexFormat;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:toBase16: the lower-case hex text of a byte array.
 */
public class ToBase16 {

    public static String toBase16(Strand strand, ArrayValue arr) {
        return HexFormat.of().formatHex(bytes(arr));
    }

    static byte[] bytes(ArrayValue arr) {
        byte[] bytes = new byte[(int) arr.size()];
        for (int i = 0; i < bytes.length; i++) {
            // byteValue keeps only the low eight bits, so 255 becomes byte -1.
            bytes[i] = ((Number) arr.get(i)).byteValue();
        }
        return bytes;
    }
}
