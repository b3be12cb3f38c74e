package org.belmezo.jvm.util.exceptions;

/**
 * A fault of the running program, such as a field or method name that does not exist.
 */
public class BLangRuntimeException extends RuntimeException {

    public BLangRuntimeException(String message) {
        super(message);
    }
}
