package org.belmezo.jvm.types;

import org.belmezo.jvm.values.MapValue;

/**
 * A type at run time: its name, the package that declares it, and the value a new member of
 * this type starts with.
 */
public class BType {

    protected final String typeName;
    protected final BPackage pkg;
    private final Object zeroValue;
    private MapValue annotations;

    public BType(String typeName, BPackage pkg, Object zeroValue) {
        this.typeName = typeName;
        this.pkg = pkg;
        this.zeroValue = zeroValue;
    }

    public String getName() {
        return typeName;
    }

    /**
     * The value that fills a new slot of this type, such as 0 for int or null for a union.
     */
    public Object getZeroValue() {
        return zeroValue;
    }

    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
