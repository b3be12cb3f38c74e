/*
 * Holds one shared instance of each built-in type, all declared in one built-in package;
 * TypeChecker matches built-ins by identity, so callers must use these fields.
 */
package org.belmezo.jvm.types;

import java.math.BigDecimal;

/**
 * The built-in types, one shared instance each.
 */
public final class BTypes {

    private static final BPackage BUILTIN = new BPackage("ballerina", "lang.annotations", "");

    /**
     * Zero values use the Java classes TypeChecker expects: Long for int, Integer for byte, Double
     * for float.
     */
    public static final BType typeInt = new BType("int", BUILTIN, 0L);
    public static final BType typeByte = new BType("byte", BUILTIN, 0);
    public static final BType typeFloat = new BType("float", BUILTIN, 0.0d);
    public static final BType typeDecimal = new BType("decimal", BUILTIN, BigDecimal.ZERO);
    public static final BType typeString = new BType("string", BUILTIN, "");
    public static final BType typeBoolean = new BType("boolean", BUILTIN, false);
    public static final BType typeNull = new BType("()", BUILTIN, null);
    public static final BType typeAny = new BType("any", BUILTIN, null);
    public static final BType typeAnydata = new BType("anydata", BUILTIN, null);
    public static final BType typeXML = new BType("xml", BUILTIN, null);
    public static final BType typeAnyService = new BObjectType("service", BUILTIN, 0);
    public static final BErrorType typeError = new BErrorType("error", BUILTIN, typeString);

    static {
        // The error detail type, a map of anydata, is given by setter in a static block that runs
        // after typeError is made.
        typeError.setDetailType(new BMapType(typeAnydata));
    }

    private BTypes() {
    }
}
