package org.belmezo.jvm.types;

import java.util.Map;

/**
 * A record type. Its fields are set after it is made, so record types can refer to each other.
 */
public class BRecordType extends BType {

    public final int flags;
    public final boolean sealed;
    public BType restFieldType;
    private Map<String, BField> fields;

    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed) {
        super(typeName, pkg, null);
        this.flags = flags;
        this.sealed = sealed;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }
}
