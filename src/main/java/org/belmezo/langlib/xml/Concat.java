package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml concat: the xml values and strings (as text items) of the array, joined
 * into one sequence.
 */
public class Concat {

    public static XMLValue concat(Strand strand, ArrayValue values) {
        List<XMLValue> items = new ArrayList<>();
        for (long i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value instanceof XMLValue) {
                items.addAll(((XMLValue) value).items());
            } else {
                items.add(XMLValue.text((String) value));
            }
        }
        return XMLValue.sequence(items);
    }
}
