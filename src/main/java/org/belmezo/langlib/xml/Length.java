package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml length: the number of items in the xml value.
 */
public class Length {

    public static long length(Strand strand, XMLValue x) {
        return x.items().size();
    }
}
