package org.belmezo.jvm.types;

import java.util.Set;

/**
 * A finite type: the set of values that belong to it.
 */
public class BFiniteType extends BType {

    public final Set<Object> valueSpace;

    @SuppressWarnings("unchecked")
    public BFiniteType(String typeName, Set<?> valueSpace) {
        super(typeName, null, null);
        this.valueSpace = (Set<Object>) valueSpace;
    }
}
