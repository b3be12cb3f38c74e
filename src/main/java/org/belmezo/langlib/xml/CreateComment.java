package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml createComment: a new comment.
 */
public class CreateComment {

    public static XMLValue createComment(Strand strand, String content) {
        return XMLValue.comment(content);
    }
}
