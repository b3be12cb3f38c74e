/*
 * Gives back the reason string that the error value reports, exactly as getReason returns it.
 */
package org.belmezo.langlib.error;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;

/**
 * lang.error:reason: the error's reason string.
 */
public class Reason {

    public static String reason(Strand strand, ErrorValue value) {
        return value.getReason();
    }
}
