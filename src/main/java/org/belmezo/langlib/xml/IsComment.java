package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml isComment: whether the xml value is a comment.
 */
public class IsComment {

    public static boolean isComment(Strand strand, XMLValue x) {
        return XMLValue.COMMENT.equals(x.kind);
    }
}
