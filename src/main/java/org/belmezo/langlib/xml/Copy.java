package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml copy: a deep copy of the xml value.
 */
public class Copy {

    public static XMLValue copy(Strand strand, XMLValue x) {
        return x.copy();
    }
}
