package org.belmezo.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Queue;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;

/**
 * Runs scheduled functions, each on its own strand, on the thread that calls {@link #start()}.
 */
public class Scheduler {

    private final Queue<Runnable> runQueue = new ArrayDeque<>();

    public Scheduler(boolean immortal) {
    }

    /**
     * Everything runs on the calling thread, so the thread count is not used.
     */
    public Scheduler(int numThreads, boolean immortal) {
    }

    /**
     * Queues a function that gives a result; params[0] becomes its strand.
     */
    public FutureValue scheduleFunction(Object[] params, FPValue<?, ?> fp, Strand parent, BType returnType) {
        return schedule(params, fp, parent);
    }

    /**
     * Queues a function with no result; params[0] becomes its strand.
     */
    public FutureValue scheduleConsumer(Object[] params, FPValue<?, ?> fp, Strand parent) {
        return schedule(params, fp, parent);
    }

    @SuppressWarnings("unchecked")
    private FutureValue schedule(Object[] params, FPValue<?, ?> fp, Strand parent) {
        FutureValue future = new FutureValue(new Strand(this, parent, null));
        params[0] = future.strand;
        runQueue.add(() -> {
            try {
                future.result = ((FPValue<Object[], Object>) fp).call(params);
            } catch (Throwable t) {
                future.panic = t;
            }
        });
        return future;
    }

    /**
     * Runs everything queued so far, in order, until the queue is empty.
     */
    public void start() {
        Runnable next;
        while ((next = runQueue.poll()) != null) {
            next.run();
        }
    }
}
