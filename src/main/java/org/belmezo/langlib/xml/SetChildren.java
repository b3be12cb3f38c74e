package org.belmezo.langlib.xml;

import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml setChildren: replaces an element's children with an xml value or a string
 * (one text item).
 */
public class SetChildren {

    public static void setChildren(Strand strand, XMLValue x, Object children) {
        XMLValue element = x.expect(XMLValue.ELEMENT);
        List<XMLValue> items = children instanceof XMLValue ? ((XMLValue) children).items()
                : List.of(XMLValue.text((String) children));
        element.children.clear();
        element.children.addAll(items);
    }
}
