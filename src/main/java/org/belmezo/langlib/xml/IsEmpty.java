package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml isEmpty: whether the xml value is the empty sequence.
 */
public class IsEmpty {

    public static boolean isEmpty(Strand strand, XMLValue x) {
        return x.items().isEmpty();
    }
}
