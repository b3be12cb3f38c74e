package org.belmezo.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;

/**
 * Builds a module's records and objects by type name. Each module registers its own during
 * init, under a key such as "ballerina/lang_map".
 */
public abstract class ValueCreator {

    private static final Map<String, ValueCreator> CREATORS = new ConcurrentHashMap<>();

    public static void addValueCreator(String key, ValueCreator valueCreator) {
        CREATORS.put(key, valueCreator);
    }

    /**
     * The creator registered under the key, or null before that module's init.
     */
    public static ValueCreator getValueCreator(String key) {
        return CREATORS.get(key);
    }

    public abstract MapValue createRecordValue(String recordTypeName);

    public abstract ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
                                                  Map<String, Object> properties, Object... args);
}
