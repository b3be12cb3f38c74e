package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml map: the xml values that func gives for each item, joined into one sequence.
 */
public class Map {

    public static XMLValue map(Strand strand, XMLValue x, FPValue func) {
        List<XMLValue> items = new ArrayList<>();
        for (XMLValue item : x.items()) {
            items.addAll(((XMLValue) func.call(new Object[]{strand, item, true})).items());
        }
        return XMLValue.sequence(items);
    }
}
