package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml appendChildren: adds the items of children after an element's children.
 */
public class AppendChildren {

    public static void appendChildren(Strand strand, XMLValue x, XMLValue children) {
        x.expect(XMLValue.ELEMENT).children.addAll(children.items());
    }
}
