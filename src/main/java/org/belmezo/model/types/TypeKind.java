package org.belmezo.model.types;

/**
 * The coarse kind of a native function's parameter or return type.
 */
public enum TypeKind {
    ANY,
    ANYDATA,
    ARRAY,
    BOOLEAN,
    DECIMAL,
    ERROR,
    FLOAT,
    FUNCTION,
    INT,
    OBJECT,
    RECORD,
    STRING,
    UNION
}
