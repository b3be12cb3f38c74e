/*
 * Builds a new processing instruction item from a target and its content, passing both straight to
 * XMLValue.pi without any checks.
 */
package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml createProcessingInstruction: a new processing instruction.
 */
public class CreateProcessingInstruction {

    public static XMLValue createProcessingInstruction(Strand strand, String target,
                                                       String content) {
        return XMLValue.pi(target, content);
    }
}
