package org.belmezo.langlib.map;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.map:remove: takes out the entry under a key and gives its value; a missing key panics.
 */
public class Remove {

    public static Object remove(Strand strand, MapValue m, String k) {
        if (!m.containsKey(k)) {
            throw keyNotFound(k);
        }
        return m.remove(k);
    }

    static ErrorValue keyNotFound(String k) {
        return BallerinaErrors.createError("{ballerina/lang.map}KeyNotFound", "cannot find key '" + k + "'");
    }
}
