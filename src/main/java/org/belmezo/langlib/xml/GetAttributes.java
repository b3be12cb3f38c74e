package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml getAttributes: an element's attributes as a map of strings, in their order.
 */
public class GetAttributes {

    public static MapValue getAttributes(Strand strand, XMLValue x) {
        MapValue<String, Object> attributes = new MapValueImpl<>(new BMapType(BTypes.typeString));
        attributes.putAll(x.expect(XMLValue.ELEMENT).attributes);
        return attributes;
    }
}
