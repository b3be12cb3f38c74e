package org.belmezo.jvm.util;

import org.belmezo.jvm.values.ErrorValue;

/**
 * How a module's main reports a panic or an error result: "error: …" on stderr, exit status 1.
 */
public final class RuntimeUtils {

    private RuntimeUtils() {
    }

    public static void handleRuntimeErrors(Throwable throwable) {
        System.err.println("error: " + describe(throwable));
        Runtime.getRuntime().exit(1);
    }

    /**
     * An error returned by init or start ends the program as a panic does; any other value is
     * ignored.
     */
    public static void handleRuntimeReturnValues(Object returnValue) {
        if (returnValue instanceof ErrorValue) {
            handleRuntimeErrors((ErrorValue) returnValue);
        }
    }

    /**
     * Prints a panic that happened while stopping, and goes on.
     */
    public static void silentlyLogBadSad(Throwable throwable) {
        System.err.println("error: " + describe(throwable));
    }

    private static String describe(Throwable throwable) {
        return throwable instanceof ErrorValue ? throwable.toString()
                : throwable.getClass().getName() + ": " + throwable.getMessage();
    }
}
