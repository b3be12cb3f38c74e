package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml removeChildren: removes an element's child elements of the given name.
 */
public class RemoveChildren {

    public static void removeChildren(Strand strand, XMLValue x, String name) {
        x.expect(XMLValue.ELEMENT).children
                .removeIf(c -> XMLValue.ELEMENT.equals(c.kind) && name.equals(c.name));
    }
}
