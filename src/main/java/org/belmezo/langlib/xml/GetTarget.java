package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml getTarget: the target of a processing instruction.
 */
public class GetTarget {

    public static String getTarget(Strand strand, XMLValue x) {
        return x.expect(XMLValue.PI).name;
    }
}
