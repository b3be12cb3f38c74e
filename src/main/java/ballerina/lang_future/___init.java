/*
 * Bootstraps the lang_future module on the scheduler. main schedules $moduleInit and then
 * $moduleStart on separate strands, runs each through scheduler.start(), and stops at the first
 * panic. $moduleInit initializes lang_annotations first and then this module's own init, which
 * registers the value creator and builds the annotation map; $moduleStart does the same with the
 * start functions. Each strand function is a resumable state machine: on a yield it pushes a frame
 * holding its locals and state onto strand.frames, and on re-entry it pops that frame by
 * decrementing resumeIndex and continues at the saved case. $moduleStop runs the stop functions,
 * this module first and lang_annotations second.
 */
package ballerina.lang_future;

import java.util.Map;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.RuntimeUtils;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * This class is the value creator for ballerina/lang_future Ballerina package.
 */
public class ___init extends ValueCreator {

    /**
     * Annotation map for this module; null until ballerina_lang_future__init_ reaches case 1,
     * which replaces it with an empty map of any-typed values.
     */
    public static MapValue $annotation_data = null;
    public static final BLock $lock$annotation_data = new BLock();

    public ___init() {
        super();
    }

    /**
     * The module defines no record types, so every name falls to the default branch and raises a
     * runtime exception naming the requested type.
     */
    @Override
    public MapValue createRecordValue(String typeName) {
        switch (typeName) {
            default: throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * No object types exist here either; the scheduler, strand and value arguments are ignored and
     * any name throws.
     */
    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map<String, Object> valueSet, Object... values) {
        switch (typeName) {
            default: throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    public static boolean serviceEPAvailable = false;

    /**
     * Module entry method
     * Executed during the program initiation
     * @param args Command line arguments when executing ballerina
     */
    public static void main(String[] args) {
        // Configuration from the command-line args is set up before any strand runs, and the
        // shutdown hook is registered before scheduling, so it is in place for both phases.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        // One scheduler is shared by the init and start phases.
        Scheduler scheduler = new Scheduler(false);
        //module init method invoke
        FutureValue out;
        // The single params slot is passed empty, yet the lambda casts params[0] to a Strand, so
        // the scheduler must fill that slot before calling it.
        out = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // Room for 100 saved frames; each yield pushes one frame per suspended function, so
        // nesting deeper than 100 would run past the end of the array.
        out.strand.frames = new Object[100];
        out.strand.scheduler.start();
        // The outcome is read as soon as start() returns, so the code relies on start() running
        // the strand to completion. A panic in init skips the whole start phase and also skips
        // stopListeners at the end of main.
        if (out.panic != null) {
            RuntimeUtils.handleRuntimeErrors(out.panic);
            return;
        } else {
            // Results that are not panics, including an error value returned by $moduleInit, are
            // passed to handleRuntimeReturnValues.
            RuntimeUtils.handleRuntimeReturnValues(out.result);
        }
        //module start method invoke
        out = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        out.strand.frames = new Object[100];
        out.strand.scheduler.start();
        if (out.panic != null) {
            RuntimeUtils.handleRuntimeErrors(out.panic);
            return;
        } else {
            RuntimeUtils.handleRuntimeReturnValues(out.result);
        }
        // Reached only when both phases finished without a panic.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapters matching the FPValue function shape: each unwraps the Strand from params[0] and
     * delegates to the module function.
     */
    public static Object $lambda$$moduleInit$(Object[] params) {
        return $moduleInit((Strand) params[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] params) {
        return $moduleStart((Strand) params[0]);
    }

    /**
     * Consumer-shaped adapters for the stop functions, which return nothing; the second forwards
     * to lang_annotations.
     */
    public static void $lambda$ballerina_lang_future__stop_(Object[] params) {
        ballerina_lang_future__stop_((Strand) params[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] params) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) params[0]);
    }

    public static void $createTypeInstances() {
    }

    /**
     * Delegates to $createTypeInstances, whose body is empty, so no types are built for this
     * module.
     */
    public static void $createTypes() {
        $createTypeInstances();
    }

    /**
     * Called from case 0 of ballerina_lang_future__init_; registers a fresh ___init as the value
     * creator under the name ballerina/lang_future.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        addValueCreator("ballerina/lang_future", new ___init());
    }
    /**
     * Each stop function runs on its own consumer strand of a new scheduler. A panic is passed to
     * silentlyLogBadSad, and the method then returns, so a panic in this module's stop means
     * lang_annotations is never stopped.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue out;
        out = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_future__stop_, null), null);
        out.strand.frames = new Object[100];
        out.strand.scheduler.start();
        if (out.panic != null) {
            RuntimeUtils.silentlyLogBadSad(out.panic);
            return;
        }
        out = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        out.strand.frames = new Object[100];
        out.strand.scheduler.start();
        if (out.panic != null) {
            RuntimeUtils.silentlyLogBadSad(out.panic);
            return;
        }
    }
    
    /**
     * Resumable body of the module init. On a fresh call resumeIndex is 0 and state starts at 0;
     * on a resume the top frame is popped and its state selects the case to re-enter. The do/while
     * with a trailing break runs the switch exactly once.
     */
    public static Object ballerina_lang_future__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the most recently pushed frame, so nested resumable calls
            // unwind in last-in, first-out order.
            ballerina_lang_future__init_Frame frame = (ballerina_lang_future__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;

        }
        do {
            switch (state) {
                case 0:
                    // state stays 0 so that a yield inside $currentModuleInit resumes by running
                    // it again.
                    state = 0;
                    ___init.$currentModuleInit(strand);
                    if (strand.isYielded()) {
                        ballerina_lang_future__init_Frame frame = new ballerina_lang_future__init_Frame();
                        frame._0 = ret;
                        frame.state = state;
                        // The post-increment pushes the frame, and the break leaves the switch
                        // with ret null, so the caller sees isYielded and can save its own frame
                        // on top.
                        strand.frames[strand.resumeIndex++] = frame;
                        break;                        
                    }
                // Reached by falling through from case 0 when no yield happened; every time this
                // case runs, a new empty map replaces the previous one.
                case 1:
                    $annotation_data = new MapValueImpl<>(
                        new BMapType(BTypes.typeAny));
                    ret = null;
                // States 2 through 7 do no work and simply return ret.
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    break;
                // Any state outside 0 to 7 is pushed back unchanged as a frame, and the method
                // returns null.
                default: {
                    ballerina_lang_future__init_Frame frame = new ballerina_lang_future__init_Frame();
                    frame._0 = ret;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    break;
                }
            }
            break;
        } while (true);
        return ret;
    }
    
    /**
     * Start counterpart with no work: state 0 sets ret to null, every path returns null, and
     * out-of-range states get the same frame push as in init.
     */
    public static Object ballerina_lang_future__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_future__start_Frame frame = (ballerina_lang_future__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;

        }
        do {
            switch (state) {
                case 0:
                    ret = null;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    break;
                default: {
                    ballerina_lang_future__start_Frame frame = new ballerina_lang_future__start_Frame();
                    frame._0 = ret;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    break;
                }
            }
            break;
        } while (true);
        return ret;
    }
    
    /**
     * Stop body with no actions: states 0 to 5 return at once, and any other state is saved back
     * as a frame.
     */
    public static void ballerina_lang_future__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_future__stop_Frame frame = (ballerina_lang_future__stop_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;

        }
        do {
            switch (state) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    break;
                default: {
                    ballerina_lang_future__stop_Frame frame = new ballerina_lang_future__stop_Frame();
                    frame._0 = ret;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    break;
                }
            }
            break;
        } while (true);
    }
    
    /**
     * Runs the lang_annotations init and then this module's init on the same strand, returning the
     * module init's result if it is an error and null otherwise.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        Object result = null;
        boolean errorFlag = false;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            // result and errorFlag are restored so that a resume at case 2 picks up the values
            // computed before the yield.
            result = frame._0;
            errorFlag = frame._1;
            state = frame.state;

        }
        do {
            switch (state) {
                case 0:
                    // On a resume at state 0 the lang_annotations init runs again; a yield there
                    // leaves ret null.
                    state = 0;
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                    if (strand.isYielded()) {
                        $moduleInitFrame frame = new $moduleInitFrame();
                        frame._ret = ret;
                        frame._0 = result;
                        frame._1 = errorFlag;
                        frame.state = state;
                        strand.frames[strand.resumeIndex++] = frame;
                        break;
                    } 
                case 1:
                    // Recorded before the call so that a yield inside ballerina_lang_future__init_
                    // resumes here. The call is then made again, and the callee pops the frame it
                    // pushed beneath this one.
                    state = 1; 

                    result = ballerina_lang_future__init_(strand);

                    if (strand.isYielded()) {
                        $moduleInitFrame frame = new $moduleInitFrame();
                        frame._ret = ret;
                        frame._0 = result;
                        frame._1 = errorFlag;
                        frame.state = state;
                        strand.frames[strand.resumeIndex++] = frame;
                        break;
                    }
                    // Example: a returned error value sets errorFlag to true, and case 2 returns
                    // that error; any result that is not an error makes ret null.
                    errorFlag = TypeChecker.checkIsType(result, BTypes.typeError);
                case 2:
                    if (errorFlag) {
                        ret = result;
                    } else {
                        ret = null;
                    }
                case 3:
                case 4:
                case 5:
                    break;
                // An unknown state saves all locals back as a frame and returns null.
                default: {
                    $moduleInitFrame frame = new $moduleInitFrame();
                    frame._ret = ret;
                    frame._0 = result;
                    frame._1 = errorFlag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    break;
                }
            }
            break;
        } while (true);
        return ret;
    }
    /**
     * Same shape as $moduleInit, but it drives the lang_annotations and lang_future start
     * functions.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        Object result = null;
        boolean errorFlag = false;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            errorFlag = frame._1;
            state = frame.state;

        }
        do {
            switch (state) {
                case 0:
                    state = 0;
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                    if (strand.isYielded()) {
                        $moduleStartFrame frame = new $moduleStartFrame();
                        frame._ret = ret;
                        frame._0 = result;
                        frame._1 = errorFlag;
                        frame.state = state;
                        strand.frames[strand.resumeIndex++] = frame;
                        break;
                    } 
                case 1:
                    state = 1; 

                    // state was set to 1 beforehand, so a yield here resumes by calling
                    // ballerina_lang_future__start_ again.
                    result = ballerina_lang_future__start_(strand);

                    if (strand.isYielded()) {
                        $moduleStartFrame frame = new $moduleStartFrame();
                        frame._ret = ret;
                        frame._0 = result;
                        frame._1 = errorFlag;
                        frame.state = state;
                        strand.frames[strand.resumeIndex++] = frame;
                        break;
                    }
                    // Same error test as in $moduleInit: only an error-typed result becomes the
                    // return value.
                    errorFlag = TypeChecker.checkIsType(result, BTypes.typeError);
                case 2:
                    if (errorFlag) {
                        ret = result;
                    } else {
                        ret = null;
                    }
                case 3:
                case 4:
                case 5:
                    break;
                default: {
                    $moduleStartFrame frame = new $moduleStartFrame();
                    frame._ret = ret;
                    frame._0 = result;
                    frame._1 = errorFlag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    break;
                }
            }
            break;
        } while (true);
        return ret;
    }
}
