package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml isSingleton: whether the xml value is a single item.
 */
public class IsSingleton {

    public static boolean isSingleton(Strand strand, XMLValue x) {
        return x.items().size() == 1;
    }
}
