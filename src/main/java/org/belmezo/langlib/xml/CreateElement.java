package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml createElement: a new element of the given name whose children are the
 * items of children.
 */
public class CreateElement {

    public static XMLValue createElement(Strand strand, String name, XMLValue children) {
        return XMLValue.element(name, children.items());
    }
}
