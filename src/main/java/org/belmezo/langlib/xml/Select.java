package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml select: the element items of the xml value that have the given name.
 */
public class Select {

    public static XMLValue select(Strand strand, XMLValue x, String name) {
        List<XMLValue> elements = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (XMLValue.ELEMENT.equals(item.kind) && name.equals(item.name)) {
                elements.add(item);
            }
        }
        return XMLValue.sequence(elements);
    }
}
