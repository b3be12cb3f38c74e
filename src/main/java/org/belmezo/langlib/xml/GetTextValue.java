package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml getTextValue: the character data of the xml value.
 */
public class GetTextValue {

    public static String getTextValue(Strand strand, XMLValue x) {
        return x.getTextValue();
    }
}
