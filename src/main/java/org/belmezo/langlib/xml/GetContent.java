package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml getContent: the content of a comment or a processing instruction.
 */
public class GetContent {

    public static String getContent(Strand strand, Object x) {
        XMLValue item = (XMLValue) x;
        return XMLValue.COMMENT.equals(item.kind) ? item.text : item.expect(XMLValue.PI).text;
    }
}
