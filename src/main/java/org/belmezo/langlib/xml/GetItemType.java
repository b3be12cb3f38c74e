package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml getItemType: the kind of the xml value, "element", "text", "comment", "pi"
 * or "sequence".
 */
public class GetItemType {

    public static Object getItemType(Strand strand, XMLValue x) {
        return x.kind;
    }
}
