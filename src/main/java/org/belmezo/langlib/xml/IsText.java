package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml isText: whether the xml value is text.
 */
public class IsText {

    public static boolean isText(Strand strand, XMLValue x) {
        return XMLValue.TEXT.equals(x.kind);
    }
}
