package org.belmezo.langlib.stream;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.StreamValue;

/**
 * lang.stream:subscribe: adds a function to the stream's subscribers.
 */
public class Subscribe {

    @SuppressWarnings("unchecked")
    public static void subscribe(Strand strand, StreamValue stream, FPValue func) {
        stream.getSubscribers().add(func);
    }
}
