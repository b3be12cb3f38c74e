package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml isElement: whether the xml value is an element.
 */
public class IsElement {

    public static boolean isElement(Strand strand, XMLValue x) {
        return XMLValue.ELEMENT.equals(x.kind);
    }
}
