package org.belmezo.langlib.stream;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.StreamValue;

/**
 * lang.stream:publish: calls each subscriber with the event, in the order they subscribed.
 */
public class Publish {

    public static void publish(Strand strand, StreamValue stream, Object data) {
        for (FPValue<Object[], Object> subscriber : stream.getSubscribers()) {
            subscriber.call(new Object[]{strand, data, true});
        }
    }
}
