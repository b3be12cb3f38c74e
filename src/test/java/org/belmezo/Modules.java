package org.belmezo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Plays the caller's part in the tests: runs a module function on a strand of its own scheduler,
 * as a module's main does, and makes function values.
 */
public final class Modules {

    private Modules() {
    }

    /**
     * Runs fn (a module's $moduleInit, say) to its end and gives its result; a panic is thrown.
     */
    public static Object run(Function<Strand, Object> fn) {
        Scheduler scheduler = new Scheduler(false);
        FutureValue future = scheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(args -> {
                    return fn.apply((Strand) args[0]);
                }, null), null, BTypes.typeAny);
        scheduler.start();
        if (future.panic instanceof RuntimeException) {
            throw (RuntimeException) future.panic;
        }
        return future.result;
    }

    /**
     * A strand to pass to the facades once the modules they use have run their init.
     */
    public static Strand strand() {
        return new Strand(new Scheduler(false));
    }

    /**
     * The values an iterator's next gives, in order, until it gives ().
     */
    public static List<Object> drain(Strand strand, ObjectValue iterator) {
        List<Object> values = new ArrayList<>();
        for (Object next; (next = iterator.call(strand, "next")) != null; ) {
            values.add(((MapValue) next).get("value"));
        }
        return values;
    }

    /**
     * A function value of one argument: args[1] is that argument, as the call convention lays it.
     */
    public static <T> FPValue<T, Object> fn1(Function<Object, Object> body) {
        return new FPValue<T, Object>(args -> {
            return body.apply(((Object[]) args)[1]);
        }, null);
    }

    /**
     * A function value of two arguments, args[1] and args[3].
     */
    public static <T> FPValue<T, Object> fn2(BiFunction<Object, Object, Object> body) {
        return new FPValue<T, Object>(args -> {
            return body.apply(((Object[]) args)[1], ((Object[]) args)[3]);
        }, null);
    }
}
