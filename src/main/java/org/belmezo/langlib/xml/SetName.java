package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml setName: renames an element.
 */
public class SetName {

    public static void setName(Strand strand, XMLValue x, String name) {
        x.expect(XMLValue.ELEMENT).name = name;
    }
}
