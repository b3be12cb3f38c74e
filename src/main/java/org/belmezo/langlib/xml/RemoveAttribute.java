package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml removeAttribute: removes the named attribute of an element.
 */
public class RemoveAttribute {

    public static void removeAttribute(Strand strand, XMLValue x, String name) {
        x.expect(XMLValue.ELEMENT).attributes.remove(name);
    }
}
