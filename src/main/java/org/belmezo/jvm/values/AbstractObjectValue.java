package org.belmezo.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.belmezo.jvm.types.BObjectType;

/**
 * The base of the generated object classes: holds the type, and native data that natives keep
 * on the object (such as an iterator's position).
 */
public abstract class AbstractObjectValue implements ObjectValue {

    private final BObjectType type;
    private final Map<String, Object> nativeData = new HashMap<>();

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BObjectType getType() {
        return type;
    }

    /**
     * Called before every field write. Objects here are never frozen, so any update may go on.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
    }

    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    public Object getNativeData(String key) {
        return nativeData.get(key);
    }
}
