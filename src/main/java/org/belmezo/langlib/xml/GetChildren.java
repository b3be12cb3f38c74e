package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml getChildren: the children of an element, as one xml value.
 */
public class GetChildren {

    public static XMLValue getChildren(Strand strand, XMLValue x) {
        return XMLValue.sequence(x.expect(XMLValue.ELEMENT).children);
    }
}
