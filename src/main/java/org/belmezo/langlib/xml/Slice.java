package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml slice: the items of the xml value from startIndex up to endIndex.
 */
public class Slice {

    public static XMLValue slice(Strand strand, XMLValue x, long startIndex, long endIndex) {
        return XMLValue.sequence(x.items().subList((int) startIndex, (int) endIndex));
    }
}
