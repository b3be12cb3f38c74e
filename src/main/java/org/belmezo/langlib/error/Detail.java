/*
 * Reads an error value's details and casts them to a map; a non-map detail fails the cast.
 */
package org.belmezo.langlib.error;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

/**
 * lang.error:detail: the error's detail map.
 */
public class Detail {

    public static MapValue detail(Strand strand, ErrorValue value) {
        return (MapValue) value.getDetails();
    }
}
