package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml forEach: calls func on each item.
 */
public class ForEach {

    public static void forEach(Strand strand, XMLValue x, FPValue func) {
        for (XMLValue item : x.items()) {
            func.call(new Object[]{strand, item, true});
        }
    }
}
