package org.belmezo.jvm.types;

/**
 * T[]: an array of an element type, open (size -1) or of a fixed size.
 */
public class BArrayType extends BType {

    public final BType elementType;
    public final int size;

    public BArrayType(BType elementType) {
        this(elementType, -1);
    }

    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + "[]", null, null);
        this.elementType = elementType;
        this.size = size;
    }
}
