package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml setAttributes: replaces an element's attributes with the entries of the map.
 */
public class SetAttributes {

    public static void setAttributes(Strand strand, XMLValue x, MapValue attributes) {
        XMLValue element = x.expect(XMLValue.ELEMENT);
        element.attributes.clear();
        for (Object key : attributes.keySet()) {
            element.attributes.put(key.toString(), String.valueOf(attributes.get(key)));
        }
    }
}
