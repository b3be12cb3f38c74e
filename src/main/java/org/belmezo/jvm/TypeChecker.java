/*
 * Answers whether a run-time value belongs to a type: type classes are matched first, then
 * built-ins by identity with the BTypes instances; the first matching branch decides.
 */
package org.belmezo.jvm;

import java.math.BigDecimal;

import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BErrorType;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BTableType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Tells whether a value belongs to a type.
 */
public final class TypeChecker {

    private TypeChecker() {
    }

    /**
     * A union tries its members in order and accepts on the first that accepts; an empty union
     * accepts nothing.
     */
    public static boolean checkIsType(Object value, BType type) {
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).memberTypes) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        // Membership goes through the set's contains, so equality of the boxed value decides.
        if (type instanceof BFiniteType) {
            return ((BFiniteType) type).valueSpace.contains(value);
        }
        if (type instanceof BErrorType) {
            return value instanceof ErrorValue;
        }
        // Records and maps are told apart only by value class; fields, sealing and constraint
        // types are not looked at.
        if (type instanceof BRecordType || type instanceof BMapType) {
            return value instanceof MapValue;
        }
        if (type instanceof BObjectType) {
            return value instanceof ObjectValue;
        }
        if (type instanceof BArrayType) {
            return value instanceof ArrayValue;
        }
        if (type instanceof BTableType) {
            return value instanceof TableValue;
        }
        // Built-ins are compared by identity, so a separate BType with the same name falls through
        // to false. any and anydata take every value except an error, null included.
        if (type == BTypes.typeAny || type == BTypes.typeAnydata) {
            return !(value instanceof ErrorValue);
        }
        if (type == BTypes.typeNull) {
            return value == null;
        }
        // int values are held as Long and byte values as Integer, so neither passes as the other.
        if (type == BTypes.typeInt) {
            return value instanceof Long;
        }
        if (type == BTypes.typeByte) {
            return value instanceof Integer;
        }
        if (type == BTypes.typeFloat) {
            return value instanceof Double;
        }
        if (type == BTypes.typeDecimal) {
            return value instanceof BigDecimal;
        }
        if (type == BTypes.typeString) {
            return value instanceof String;
        }
        if (type == BTypes.typeBoolean) {
            return value instanceof Boolean;
        }
        if (type == BTypes.typeXML) {
            return value instanceof XMLValue;
        }
        // A function type, or any other type not matched above, gives false.
        return false;
    }
}
