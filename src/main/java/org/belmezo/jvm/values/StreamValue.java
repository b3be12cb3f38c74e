package org.belmezo.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.types.BType;

/**
 * A stream: the function values subscribed to it, in the order they subscribed.
 */
public class StreamValue {

    private final BType type;
    private final List<FPValue<Object[], Object>> subscribers = new ArrayList<>();

    public StreamValue(BType type) {
        this.type = type;
    }

    public BType getType() {
        return type;
    }

    public List<FPValue<Object[], Object>> getSubscribers() {
        return subscribers;
    }
}
