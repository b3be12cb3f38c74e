package org.belmezo.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml strip: the xml value without its whitespace-only text items.
 */
public class Strip {

    public static XMLValue strip(Strand strand, XMLValue x) {
        List<XMLValue> items = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (!XMLValue.TEXT.equals(item.kind) || !item.text.isBlank()) {
                items.add(item);
            }
        }
        return XMLValue.sequence(items);
    }
}
