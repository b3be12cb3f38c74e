package org.belmezo.jvm;

import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Makes the error values that the runtime and the natives return or throw.
 */
public final class BallerinaErrors {

    private BallerinaErrors() {
    }

    public static ErrorValue createError(String reason, MapValue<String, Object> details) {
        return new ErrorValue(reason, details);
    }

    /**
     * An error whose detail map holds the message under "message".
     */
    public static ErrorValue createError(String reason, String message) {
        MapValue<String, Object> details = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        details.put("message", message);
        return new ErrorValue(reason, details);
    }

    /**
     * The panic raised in a strand that was cancelled.
     */
    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureCancelled", "future is already cancelled");
    }
}
