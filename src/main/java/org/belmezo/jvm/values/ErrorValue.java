package org.belmezo.jvm.values;

/**
 * An error value: a reason and a detail map. It is returned for an error result and thrown for
 * a panic; its Java stack trace records where it was made.
 */
public class ErrorValue extends RuntimeException {

    private final String reason;
    private final Object details;

    public ErrorValue(String reason, Object details) {
        super(reason);
        this.reason = reason;
        this.details = details;
    }

    public String getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return details == null ? reason : reason + " " + details;
    }
}
