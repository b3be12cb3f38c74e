package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml getName: the name of an element.
 */
public class GetName {

    public static String getName(Strand strand, XMLValue x) {
        return x.expect(XMLValue.ELEMENT).name;
    }
}
