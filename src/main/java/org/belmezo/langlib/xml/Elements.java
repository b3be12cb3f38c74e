package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml elements: the element items of the xml value.
 */
public class Elements {

    public static XMLValue elements(Strand strand, XMLValue x) {
        List<XMLValue> elements = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (XMLValue.ELEMENT.equals(item.kind)) {
                elements.add(item);
            }
        }
        return XMLValue.sequence(elements);
    }
}
