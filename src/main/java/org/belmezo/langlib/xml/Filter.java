/*
 * Collects, in order, the items of x that the function returns true for, and returns them as a new
 * xml sequence.
 */
package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml filter: the items for which func gives true.
 */
public class Filter {

    public static XMLValue filter(Strand strand, XMLValue x, FPValue func) {
        List<XMLValue> items = new ArrayList<>();
        for (XMLValue item : x.items()) {
            // A result that is not a Boolean throws ClassCastException, and a null result throws
            // on unboxing.
            if ((Boolean) func.call(new Object[]{strand, item, true})) {
                items.add(item);
            }
        }
        return XMLValue.sequence(items);
    }
}
