/*
 * Describes an object type whose fields, initializer and methods are given by setters after
 * construction, so object types can refer to each other.
 */
package org.belmezo.jvm.types;

import java.util.Map;

/**
 * An object type: fields, initializer and methods, set after it is made.
 */
public class BObjectType extends BType {

    public final int flags;
    private Map<String, BField> fields;
    private AttachedFunction initializer;
    /**
     * Starts as an empty array, so a type whose methods are never set has none rather than null.
     */
    private AttachedFunction[] attachedFunctions = new AttachedFunction[0];

    public BObjectType(String typeName, BPackage pkg, int flags) {
        super(typeName, pkg, null);
        this.flags = flags;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public void setInitializer(AttachedFunction initializer) {
        this.initializer = initializer;
    }

    public void setAttachedFunctions(AttachedFunction[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
    }
}
