/*
 * Boots and shuts down the ballerina/utils module on a scheduler. main loads configuration and
 * starts listeners. It then runs the init chain and the start chain, each as a function scheduled
 * on a fresh strand, and finally stops the listeners. Both chains run lang_annotations, then
 * lang___internal, then this module; this module's init registers this class as its value creator
 * and creates the annotation data map, and $moduleStop runs the stop functions in the reverse
 * order. Each Strand-taking function restores a saved state from strand.frames when resumeIndex is
 * above zero, and pushes a frame with its state and locals when it leaves through its suspend
 * path.
 */
package ballerina.utils;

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
 * Module class file for module 'ballerina/utils' .
 * This class provides the init, start and stop functions of 'ballerina/utils' ,
 * runs the module from its main method and initializes the module level
 * annotation data.
 */
public class ___init extends ValueCreator {

    // Variables holding annotation data corresponding to this module.
    public static MapValue $annotation_data;

    // Lock guarding the annotation data of this module.
    public static final BLock $lock$annotation_data = new BLock();

    public static boolean serviceEPAvailable = false;

    // Function to create record values (i.e., BMap) and object values (i.e., BObject).
    @Override
    public MapValue createRecordValue(String recordName) {
        // The switch has only a default branch, so every record name, known or not, ends in a
        // BLangRuntimeException carrying that name.
        switch (recordName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }

    /**
     * As with records, every object name reaches the default branch and throws, so the scheduler,
     * strand, fields and initial values are never used.
     */
    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand strand, 
    Map fields, Object[] initialValues) {
        switch (objectName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + objectName);
        }
    }

    /**
     * Runs configuration, listener start, the init chain, the start chain and listener stop in
     * that order; a panic in either chain returns early, so the later steps, including
     * stopListeners, are skipped.
     */
    public static void main(String[] args) {

        // Initialize the configurations.
        LaunchUtils.initConfigurations(args);

        // Start all the listeners.
        LaunchUtils.startListeners(false);

        // The signal listener is registered as a JVM shutdown hook before any module code runs, so
        // it is in place even if init panics.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());

        // Set up the scheduler.
        Scheduler scheduler = new Scheduler(false);
        
        // Invoke 'init' function.
        FutureValue startFuture = scheduler.scheduleFunction(new Object[1],
                                                             new FPValue<>(___init::$lambda$$moduleInit$, null), null,
                                                             BTypes.typeAny);

        // The strand gets room for 100 saved frames; each yield in a nested call pushes one frame
        // at resumeIndex, so the nesting depth of suspended calls is bounded by this size.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        // A panic is checked only after the scheduler run returns; when present it is handed to
        // handleRuntimeErrors and the start chain never runs.
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        // Init finished without a panic, so its result, which is null or the error value returned
        // by $moduleInit, goes to handleRuntimeReturnValues.
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);

        // Invoke 'start' function.
        startFuture = scheduler.scheduleFunction(new Object[1],
                                                 new FPValue<>(___init::$lambda$$moduleStart$, null), null,
                                                 BTypes.typeAny);

        // The start chain reuses the same scheduler but a new strand, so it needs its own frame
        // array.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        // The start chain's return value is handled the same way as init's before listeners are
        // stopped.
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);

        // Stop all the listeners.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the scheduler's Object[] calling form to $moduleInit by reading slot 0 as the Strand;
     * the one-element array passed when scheduling provides that slot.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Same adapter shape for the stop functions, which return nothing and so are scheduled as
     * consumers rather than functions.
     */
    public static void $lambda$ballerina_utils__stop_(Object[] args) {
        ballerina_utils__stop_((Strand) args[0]);
    }

    /**
     * Delegates to the stop function of the imported lang_annotations module with the strand from
     * slot 0.
     */
    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang___internal__stop_(Object[] args) {
        ballerina.lang___internal.___init.ballerina_lang___internal__stop_((Strand) args[0]);
    }
        
    /**
     * Has no body, so $createTypes currently does no work beyond this call.
     */
    public static void $createTypeInstances() {
        
    }

    public static void $createTypes() {
        $createTypeInstances();
    }

    /**
     * Creates types and then registers a new instance of this class under the module name, which
     * routes record and object creation for ballerina/utils to the always-throwing switches above.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        
        ValueCreator.addValueCreator("ballerina/utils", new ___init());
    }
    
    /**
     * Stops this module first, then lang___internal, then lang_annotations, which is the reverse
     * of the init order; each runs on its own strand of one shared scheduler.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        // The one-element argument array again reserves slot 0 for the strand read by the lambda.
        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_utils__stop_, null), null);
        
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            // A panic is passed to silentlyLogBadSad and the method returns, so any imported
            // module not yet stopped is left running.
            RuntimeUtils.silentlyLogBadSad(startFuture.panic);
            return;
        }
        
        // stop imported module
        startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_lang___internal__stop_, null), null);
        
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(startFuture.panic);
            return;
        }
        
        // stop imported module
        startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(startFuture.panic);
            return;
        }
    }

    /**
     * Init function of ballerina/utils.
     *
     * @param strand strand.
     * @return null.
     */
    public static Object ballerina_utils__init_(Strand strand) {
        // An empty array is passed here; this function takes no channel details.
        ChannelDetails[] channels = new ChannelDetails[0];
        strand.updateChannelDetails(channels);
        // A cancelled strand throws before any state is read, so none of the init steps run.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;

        // A positive resumeIndex means a frame was saved on an earlier pass; pre-decrementing pops
        // the top frame, keeping frames a stack where the outermost caller, which pushed last,
        // pops first.
        if (strand.resumeIndex > 0) {
            ballerina_utils__init_Frame frame = (ballerina_utils__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;

        // Leaving this block saves the frame so the function can resume after yielding.
        suspend: {
            initialized: {
                // The saved state picks the entry point: 0 runs module init, 1 jumps to creating
                // the annotation map, 2 skips it, and 3 to 7 return null at once.
                switch (state) {
                    case 0:
                        state = 0;
                        // If this call yields, the code breaks to suspend while state is still 0,
                        // so resuming runs $currentModuleInit again.
                        $currentModuleInit(strand);
                        if (!strand.isYielded()) {
                            break;
                        }
                        break suspend;
                    case 1:
                        break;
                    case 2:
                        break initialized;
                    case 3: {
                        int block = 3;
                        int nextBlock = 6;
                        int lastBlock = 7;
                        return result;
                    }
                    // Case 4 has no return and falls through into case 5, so both return null.
                    case 4: {
                        int block = 4;
                    }
                    case 5: {
                        int block = 5;
                        int nextBlock = 6;
                        int lastBlock = 7;
                        return result;
                    }
                    case 6: {
                        int block = 6;
                        int nextBlock = 7;
                        return result;
                    }
                    case 7: {
                        int block = 7;
                        return result;
                    }
                    // An unknown state saves a frame carrying that same state and returns null.
                    default:
                        break suspend;
                }
                int block = 1;
                // Fresh empty map with values of type any; it replaces whatever $annotation_data
                // held before, each time this branch runs.
                $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                result = null;
            }
            // Reached from state 0 after a non-yielding init, from state 1, or directly from state
            // 2; all three return null.
            int block = 2;
            int nextBlock = 3;
            int afterBlock = 6;
            int lastBlock = 7;
            return result;
        }
        // Only reached through break suspend; the frame records state and the current result so
        // the next call with resumeIndex above zero can resume.
        ballerina_utils__init_Frame frame = new ballerina_utils__init_Frame();
        frame._0 = result;
        frame.state = state;
        // Post-increment pushes the frame at the old resumeIndex; for example with resumeIndex 0
        // the frame lands in slot 0 and resumeIndex becomes 1.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Start function of ballerina/utils.
     *
     * @param strand strand.
     * @return null.
     */
    public static Object ballerina_utils__start_(Strand strand) {
        ChannelDetails[] channels = new ChannelDetails[0];
        strand.updateChannelDetails(channels);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;

        // Pops a saved frame exactly as init does, though only the default branch below ever
        // pushes one.
        if (strand.resumeIndex > 0) {
            ballerina_utils__start_Frame frame = (ballerina_utils__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;

        switch (state) {
            // Case 0 falls into case 1 and breaks, so a fresh call returns null without doing any
            // work.
            case 0: {
                result = null;
                int block = 0;
            }
            case 1: {
                int block = 1;
                int nextBlock = 4;
                break;
            }
            // Case 2 falls into case 3; every state from 0 to 5 leaves the switch and returns
            // null.
            case 2: {
                int block = 2;
            }
            case 3: {
                int block = 3;
                int nextBlock = 4;
                break;
            }
            case 4: {
                int block = 4;
                break;
            }
            case 5:
                break;
            // Any other state is saved back onto the strand unchanged and null is returned.
            default: {
                ballerina_utils__start_Frame frame = new ballerina_utils__start_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        int block = 5;
        return result;
    }

    /**
     * Stop function of ballerina/utils.
     *
     * @param strand strand.
     */
    public static void ballerina_utils__stop_(Strand strand) {
        ChannelDetails[] channels = new ChannelDetails[0];
        strand.updateChannelDetails(channels);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;

        if (strand.resumeIndex > 0) {
            ballerina_utils__stop_Frame frame = (ballerina_utils__stop_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;

        // Mirrors the start function: states 0 to 5 end the switch with no effect, and any other
        // state is pushed back as a frame before returning.
        switch (state) {
            case 0: {
                Object stopResult = null;
                int block = 0;
            }
            case 1: {
                int block = 1;
                int nextBlock = 4;
                break;
            }
            case 2: {
                int block = 2;
            }
            case 3: {
                int block = 3;
                int nextBlock = 4;
                break;
            }
            case 4: {
                int block = 4;
                break;
            }
            case 5:
                break;
            default: {
                ballerina_utils__stop_Frame frame = new ballerina_utils__stop_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        int block = 5;
    }

    /**
     * Called to initialize the imported modules and then the current module.
     * Returns the first error returned by one of the init functions.
     */
    public static Object $moduleInit(Strand strand) {
        ChannelDetails[] channels = new ChannelDetails[0];
        strand.updateChannelDetails(channels);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The results of the lang___internal init and of this module's init, plus whether each is
        // an error, are kept in locals so they can be saved in and restored from the frame across
        // a yield.
        Object internalInitResult = null;
        boolean internalInitError = false;
        Object utilsInitResult = null;
        boolean utilsInitError = false;
        int state = 0;

        // Restores all four locals and the state from the popped frame.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            internalInitResult = frame._0;
            internalInitError = frame._1;
            utilsInitResult = frame._2;
            utilsInitError = frame._3;
            state = frame.state;
        }
        Object ret = null;

        // Leaving this block saves the frame so the function can resume after yielding.
        suspend: {
            utilsInitDone: {
                internalChecked: {
                    internalInitDone: {
                        // States 1, 2, 5 and 6 resume just before or just after the
                        // lang___internal and this module's init calls; states 3, 4, 7, 8 and 9
                        // return ret immediately.
                        switch (state) {
                            case 0:
                                state = 0;
                                // The lang_annotations init result is not stored, so only the
                                // other two init calls can cause an error to be returned.
                                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                                if (!strand.isYielded()) {
                                    break;
                                }
                                // Yielding here saves state 0, so resuming runs the
                                // lang_annotations init again.
                                break suspend;
                            case 1:
                                break;
                            case 2:
                                break internalInitDone;
                            case 3: {
                                int block = 3;
                                int nextBlock = 4;
                                return ret;
                            }
                            case 4: {
                                int block = 4;
                                return ret;
                            }
                            // State 5 skips the lang___internal call and its error check, going
                            // straight to this module's init.
                            case 5:
                                break internalChecked;
                            case 6:
                                break utilsInitDone;
                            case 7: {
                                int block = 7;
                                int nextBlock = 8;
                                return ret;
                            }
                            case 8: {
                                int block = 8;
                                return ret;
                            }
                            case 9: {
                                int block = 9;
                                return ret;
                            }
                            default:
                                break suspend;
                        }
                        // State is set before the call so a yield inside it saves state 1, and
                        // case 1 then re-enters at this call; the callee pops its own frame, which
                        // sits under this one on the strand stack.
                        state = 1;
                        internalInitResult = ballerina.lang___internal.___init.ballerina_lang___internal__init_(strand);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        // checkIsType reports whether the returned value is a Ballerina error; a
                        // non-error value such as null lets the chain continue.
                        internalInitError = TypeChecker.checkIsType(internalInitResult, BTypes.typeError);
                    }
                    int block = 2;
                    // An error from lang___internal is returned at once, so this module's own init
                    // never runs; for example an error result here makes $moduleInit return that
                    // error.
                    if (internalInitError) {
                        ret = internalInitResult;
                        int nextBlock = 3;
                        int lastBlock = 4;
                        return ret;
                    }
                }
                // Setting state 5 first means a yield inside this module's init is resumed by case
                // 5, which calls it again so it can pop its own saved frame.
                state = 5;
                utilsInitResult = ballerina_utils__init_(strand);
                if (strand.isYielded()) {
                    break suspend;
                }
                utilsInitError = TypeChecker.checkIsType(utilsInitResult, BTypes.typeError);
            }
            int block = 6;
            // No error from this module's init means ret is still null, so the chain succeeds with
            // null.
            if (!utilsInitError) {
                int nextBlock = 9;
                return ret;
            }
            // Otherwise this module's error becomes the return value, which main passes to
            // handleRuntimeReturnValues.
            ret = utilsInitResult;
            int nextBlock = 7;
            int lastBlock = 8;
            return ret;
        }
        // Saves ret, both results, both error flags and the state; on resume the locals are
        // restored from these fields in the same order.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = ret;
        frame._0 = internalInitResult;
        frame._1 = internalInitError;
        frame._2 = utilsInitResult;
        frame._3 = utilsInitError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Called to start the imported modules and then the current module.
     * Returns the first error returned by one of the start functions.
     */
    public static Object $moduleStart(Strand strand) {
        ChannelDetails[] channels = new ChannelDetails[0];
        strand.updateChannelDetails(channels);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Same layout as $moduleInit: start results and error flags for lang___internal and this
        // module live in locals that survive a yield through the frame.
        Object internalStartResult = null;
        boolean internalStartError = false;
        Object utilsStartResult = null;
        boolean utilsStartError = false;
        int state = 0;

        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            internalStartResult = frame._0;
            internalStartError = frame._1;
            utilsStartResult = frame._2;
            utilsStartError = frame._3;
            state = frame.state;
        }
        Object ret = null;

        // Leaving this block saves the frame so the function can resume after yielding.
        suspend: {
            utilsStartDone: {
                internalChecked: {
                    internalStartDone: {
                        // The state cases mirror $moduleInit, with the start functions in place of
                        // the init functions.
                        switch (state) {
                            case 0:
                                state = 0;
                                // The lang_annotations start result is discarded, so only the
                                // lang___internal and this module's start results are checked for
                                // errors.
                                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                                if (!strand.isYielded()) {
                                    break;
                                }
                                break suspend;
                            case 1:
                                break;
                            case 2:
                                break internalStartDone;
                            case 3: {
                                int block = 3;
                                int nextBlock = 4;
                                return ret;
                            }
                            case 4: {
                                int block = 4;
                                return ret;
                            }
                            case 5:
                                break internalChecked;
                            case 6:
                                break utilsStartDone;
                            case 7: {
                                int block = 7;
                                int nextBlock = 8;
                                return ret;
                            }
                            case 8: {
                                int block = 8;
                                return ret;
                            }
                            case 9: {
                                int block = 9;
                                return ret;
                            }
                            default:
                                break suspend;
                        }
                        // State 1 is stored before the call so a yield inside lang___internal's
                        // start is resumed by case 1 at this same call.
                        state = 1;
                        internalStartResult = ballerina.lang___internal.___init.ballerina_lang___internal__start_(strand);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        internalStartError = TypeChecker.checkIsType(internalStartResult, BTypes.typeError);
                    }
                    int block = 2;
                    // An error from lang___internal's start is returned immediately and this
                    // module's start is skipped.
                    if (internalStartError) {
                        ret = internalStartResult;
                        int nextBlock = 3;
                        int lastBlock = 4;
                        return ret;
                    }
                }
                state = 5;
                // This module's start returns null for every state from 0 to 5, so on a normal run
                // the error check below is false and the chain returns null.
                utilsStartResult = ballerina_utils__start_(strand);
                if (strand.isYielded()) {
                    break suspend;
                }
                utilsStartError = TypeChecker.checkIsType(utilsStartResult, BTypes.typeError);
            }
            int block = 6;
            if (!utilsStartError) {
                int nextBlock = 9;
                return ret;
            }
            // An error result from this module's start becomes the chain's return value.
            ret = utilsStartResult;
            int nextBlock = 7;
            int lastBlock = 8;
            return ret;
        }
        // Frame layout matches $moduleInit's, so pop and push stay symmetric for the start chain.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = ret;
        frame._0 = internalStartResult;
        frame._1 = internalStartError;
        frame._2 = utilsStartResult;
        frame._3 = utilsStartError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
}
