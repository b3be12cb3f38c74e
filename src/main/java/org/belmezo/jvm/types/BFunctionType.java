package org.belmezo.jvm.types;

/**
 * A function type: its parameter types and return type.
 */
public class BFunctionType extends BType {

    public final BType[] paramTypes;
    public final BType retType;

    public BFunctionType(BType[] paramTypes, BType retType) {
        super("function", null, null);
        this.paramTypes = paramTypes;
        this.retType = retType;
    }
}
