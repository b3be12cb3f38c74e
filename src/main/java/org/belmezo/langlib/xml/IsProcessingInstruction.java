package org.belmezo.langlib.xml;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml isProcessingInstruction: whether the xml value is a processing instruction.
 */
public class IsProcessingInstruction {

    public static boolean isProcessingInstruction(Strand strand, XMLValue x) {
        return XMLValue.PI.equals(x.kind);
    }
}
