/*
 * Registers this module's value creator and runs the module's startup and shutdown sequences on
 * the scheduler. main reads configurations, starts listeners and adds a shutdown hook, then
 * schedules $moduleInit and then $moduleStart on one scheduler, running each until it finishes; a
 * panic in either goes to the runtime error handler and ends main. $moduleInit and $moduleStart
 * run the lang.annotations step first and then this module's step, and return a value only when
 * this module's step produced an error. Every step function shares one resumable pattern: a
 * fall-through switch on a step number, and on a yield it pushes a frame onto strand.frames at
 * resumeIndex, which the next call pops to resume at the saved case. $moduleStop runs this
 * module's stop and then the annotations stop, logging and giving up at the first panic.
 */
package ballerina.lang_stream;

import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.RuntimeUtils;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

public class ___init extends ValueCreator {
    
    @Override
    public MapValue createRecordValue( String recordName) {
        // This module defines no record types, so every name reaches the default branch and
        // throws.
        switch (recordName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }
    
    @Override
    public ObjectValue createObjectValue( String objectName, Scheduler scheduler, Strand currentStrand,
                                         Map<String, Object> defaultValues, Object[] args) {
        // No object types exist here either, so every lookup throws with the requested name.
        switch (objectName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + objectName);
        }
    }
    
    /**
     * The main method to initialize this module. This will invoke the `__init`
     * and `__start` functions of the imported modules followed by those of this
     * module, and then stop the listeners.
     *
     * @param args ballerina main method arguments
     */
    public static void main(String[] args) {
        // Configurations are read from the arguments before listeners start and before any module
        // code is scheduled.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook is registered before any module code runs.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        boolean mainThreadStarted;
        {
            FutureValue future;
              // invoke `$moduleInit` method in each module (including imported ones)
            future = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, 
            null), null, BTypes.typeAny);
            // Each scheduled strand gets a fresh 100-slot frame array, which bounds how many
            // suspended frames resumeIndex can stack at once.
            future.strand.frames = new Object[100];
            // The result and panic are read as soon as start returns, so this call is relied on to
            // finish the scheduled function first.
            future.strand.scheduler.start();
            // A panic ends main here, so $moduleStart is never scheduled and stopListeners is
            // never reached.
            if (future.panic != null) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
                return;
            }
            // A result without a panic, which may be an error value returned by $moduleInit, goes
            // to the runtime's return-value handler before the start phase.
            RuntimeUtils.handleRuntimeReturnValues(future.result);
            // invoke `$moduleStart` method in each module (including imported ones)
            future = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null), 
            null, BTypes.typeAny);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
                return;
            }
            RuntimeUtils.handleRuntimeReturnValues(future.result);
            // mainThreadStarted is always false on this path, so stopListeners is called with
            // false.
            mainThreadStarted = false;
        }
        LaunchUtils.stopListeners(mainThreadStarted);
    }
    
    /**
     * The scheduler receives an empty one-slot array, and args[0] is expected to hold the running
     * strand when this is called.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }
    
    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }
    
    /**
     * Stop wrappers return void so that they can be scheduled with scheduleConsumer in
     * $moduleStop.
     */
    public static void $lambda$ballerina_lang_stream__stop_(Object[] args) {
        ballerina_lang_stream__stop_((Strand) args[0]);
    }
    
    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }
    
    public static void $createTypeInstances() {
        
    }
    
    public static void $createTypes() {
        $createTypeInstances();
    }
    /**
     * Runs as the first step of this module's __init_; it registers this creator under
     * "ballerina/lang_stream" so that runtime lookups for this module reach createRecordValue and
     * createObjectValue.
     */
    public static void $currentModuleInit(Strand currentStrand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina/lang_stream", new ___init());
    }
    
    public static void $moduleStop() {
        FutureValue future;
        // Shutdown uses its own scheduler, separate from the one main created.
        Scheduler scheduler = new Scheduler(1, false);
                // invoke `ballerina_lang_stream__stop_` function
        future = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_stream__stop_, null), 
        null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        // Stop panics are logged, not rethrown; a panic in this module's stop means the
        // annotations stop is never scheduled.
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        
        // invoke `ballerina/lang.annotations` module stop function
        future = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), 
        null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
    }
    
        public static final BLock $lock$annotation_data = new BLock();
    /**
     * Replaced with an empty map of any in step 1 of __init_, then filled by processAnnotations.
     */
    public static MapValue $annotation_data;
    public static boolean serviceEPAvailable = false;

        
    public static Object ballerina_lang_stream__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ballerina_lang_stream__init_Frame frame;
        Object value = null;
        int step = 0;
        // A positive resumeIndex means an earlier yield saved a frame, and the pre-decrement pops
        // it. For example, if $currentModuleInit yields on a first run, a frame with state 0 goes
        // into slot 0 and resumeIndex becomes 1; the next call decrements it to 0, reads that
        // frame and re-enters case 0.
        if (strand.resumeIndex > 0) {
            frame = (ballerina_lang_stream__init_Frame)strand.frames[--strand.resumeIndex];
            value = frame._0;
            step = frame.state;
        }
        // The cases have no breaks, so one run falls through every step. The only break is a
        // yield, which leaves the switch with step unchanged so that the frame-saving code records
        // where to resume.
        label_switch: switch (step) {
            case 0: step = 0;
            $currentModuleInit(strand);
            // On a yield, step stays 0, so resuming calls $currentModuleInit again.
            if (strand.isYielded()) {
                break;
            }
            case 1: step = 1;
            $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
            value = null;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            
            // Annotation values are checked against the anydata|error union.
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{BTypes.typeAnydata,
                                                                                                 BTypes.typeError}));
            return value;
        }
        // yielded or unknown state: keep the frame for resuming
        frame = new ballerina_lang_stream__init_Frame();
        frame._0 = value;
        frame.state = step;
        // The store happens before the increment, which mirrors the pre-decrement on resume and
        // keeps frames.
        strand.frames[strand.resumeIndex++] = frame;
        return value;
    }


    /**
     * Has no work in any step: states 0 to 5 fall through to return the value, which is null on a
     * fresh run. Any other restored state skips the switch and is pushed back as a frame.
     */
    public static Object ballerina_lang_stream__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ballerina_lang_stream__start_Frame frame;
        Object value = null;
        int step = 0;
        if (strand.resumeIndex > 0) {
            frame = (ballerina_lang_stream__start_Frame)strand.frames[--strand.resumeIndex];
            value = frame._0;
            step = frame.state;
        }
        switch (step) {
            case 0: step = 0;
            case 1: step = 1;
            case 2: step = 2;
            case 3: step = 3;
            case 4: step = 4;
            case 5: step = 5;
            return value;
        }
        // unknown state: keep the frame for resuming
        frame = new ballerina_lang_stream__start_Frame();
        frame._0 = value;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return value;
    }


    /**
     * Like __start_, every case from 0 to 5 falls through to a plain return with no work. Only a
     * state outside that range is saved again.
     */
    public static void ballerina_lang_stream__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ballerina_lang_stream__stop_Frame frame;
        Object value = null;
        int step = 0;
        if (strand.resumeIndex > 0) {
            frame = (ballerina_lang_stream__stop_Frame)strand.frames[--strand.resumeIndex];
            value = frame._0;
            step = frame.state;
        }
        switch (step) {
            case 0: step = 0;
                value = null;
            case 1: step = 1;
            
            case 2: step = 2;
            
            case 3: step = 3;
            
            case 4: step = 4;
            
            case 5: step = 5;
            return;
        }
        // unknown state: keep the frame for resuming
        frame = new ballerina_lang_stream__stop_Frame();
        frame._0 = value;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Function to invoke `__init` functions in the imported modules followed by the
     * `__init` function of the current module.
     *
     * @param strand current strand
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $moduleInitFrame frame;
        Object ret = null;
        Object value = null;
        boolean isError = false;
        int step = 0;
        if (strand.resumeIndex > 0) {
            frame = ($moduleInitFrame)strand.frames[--strand.resumeIndex];
            ret = frame._ret;
            value = frame._0;
            isError = frame._1;
            step = frame.state;
        }
        label_switch: switch (step) {
            case 0: step = 0;

            // If this call yields, the callee's frame is pushed first and this function's frame
            // lands above it. On resume, this frame is popped first, and then the call repeats and
            // pops its own frame, keeping the stack order.
            ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
            if (strand.isYielded()) {
                break;
            }
            case 1: step = 1;

            // This module's init runs only after the annotations init has completed without
            // yielding.
            value = ballerina_lang_stream__init_(strand);
            if (strand.isYielded()) {
                break;
            }
            // The result is type-checked only when no yield happened. isError is kept in the frame
            // so that a resume at step 2 still sees it.
            isError = TypeChecker.checkIsType(value, BTypes.typeError);
            case 2: step = 2;

            // Only an error value becomes the return value; any other result is discarded and ret
            // stays null.
            if (isError) {
                ret = value;
            }
            case 3:
            case 4:
            case 5:
            // States 3 to 5 do no work and return whatever ret already holds.
            return ret;
        }
        // yielded or unknown state: keep the frame for resuming
        frame = new $moduleInitFrame();
        frame._ret = ret;
        frame._0 = value;
        frame._1 = isError;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Function to invoke `__start` functions in the imported modules followed by
     * the `__start` function of the current module.
     *
     * @param strand current strand
     */
    public static Object $moduleStart(Strand strand) {
        // Follows the same sequence as $moduleInit, using the start functions. On a fresh run,
        // __start_ returns null, so isError is false and this returns null.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $moduleStartFrame frame;
        Object ret = null;
        Object value = null;
        boolean isError = false;
        int step = 0;
        if (strand.resumeIndex > 0) {
            frame = ($moduleStartFrame)strand.frames[--strand.resumeIndex];
            ret = frame._ret;
            value = frame._0;
            isError = frame._1;
            step = frame.state;
        }
        label_switch: switch (step) {
            case 0: step = 0;

            ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
            if (strand.isYielded()) {
                break;
            }
            case 1: step = 1;

            value = ballerina_lang_stream__start_(strand);
            if (strand.isYielded()) {
                break;
            }
            isError = TypeChecker.checkIsType(value, BTypes.typeError);
            case 2: step = 2;

            if (isError) {
                ret = value;
            }
            case 3:
            case 4:
            case 5:
            return ret;
        }
        // yielded or unknown state: keep the frame for resuming
        frame = new $moduleStartFrame();
        frame._ret = ret;
        frame._0 = value;
        frame._1 = isError;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
}
