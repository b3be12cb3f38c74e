package org.belmezo.langlib.array;

import java.util.Base64;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;

/**
 * lang.array:toBase64: the Base64 text of a byte array.
 */
public class ToBase64 {

    public static String toBase64(Strand strand, ArrayValue arr) {
        return Base64.getEncoder().encodeToString(ToBase16.bytes(arr));
    }
}
