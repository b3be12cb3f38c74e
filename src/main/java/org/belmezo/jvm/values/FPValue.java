package org.belmezo.jvm.values;

import java.util.function.Consumer;
import java.util.function.Function;

import org.belmezo.jvm.types.BFunctionType;

/**
 * A function value. It is called with an Object[] whose slot 0 is the strand, then each argument
 * followed by {@code true}.
 */
public class FPValue<T, R> {

    public final Function<T, R> func;
    public final Consumer<T> consumer;
    public final BFunctionType type;

    public FPValue(Function<T, R> func, BFunctionType type) {
        this.func = func;
        this.consumer = null;
        this.type = type;
    }

    public FPValue(Consumer<T> consumer, BFunctionType type) {
        this.func = null;
        this.consumer = consumer;
        this.type = type;
    }

    /**
     * Runs the function; a function with no result gives null.
     */
    public R call(T args) {
        if (func != null) {
            return func.apply(args);
        }
        consumer.accept(args);
        return null;
    }
}
