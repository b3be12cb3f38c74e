package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml selectDescendants: the elements of the given name among the items of the
 * xml value and their descendants, in document order.
 */
public class SelectDescendants {

    public static XMLValue selectDescendants(Strand strand, XMLValue x, String name) {
        List<XMLValue> found = new ArrayList<>();
        collect(x.items(), name, found);
        return XMLValue.sequence(found);
    }

    private static void collect(List<XMLValue> items, String name, List<XMLValue> found) {
        for (XMLValue item : items) {
            if (XMLValue.ELEMENT.equals(item.kind)) {
                if (name.equals(item.name)) {
                    found.add(item);
                }
                collect(item.children, name, found);
            }
        }
    }
}
