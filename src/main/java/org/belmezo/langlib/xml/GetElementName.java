package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml getElementName: the name of an xml element.
 */
public class GetElementName {

    public static String getElementName(Strand strand, XMLValue x) {
        return x.expect(XMLValue.ELEMENT).name;
    }
}
