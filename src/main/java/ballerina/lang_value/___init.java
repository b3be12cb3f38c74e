/*
 * Starts and stops a module by running its init, start and stop steps as resumable functions on a
 * scheduler. main schedules $moduleInit and then $moduleStart, giving each future's strand a
 * 100-slot frame array, and returns at the first panic. A shutdown hook runs $moduleStop, which
 * runs this module's stop step and then the lang_annotations stop step. Every step function
 * follows one pattern. When resumeIndex is positive it pops a saved frame from strand.frames,
 * enters its switch at the saved case, and on yield pushes a frame recording the case so the next
 * call continues there.
 */
package ballerina.lang_value;

import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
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

public class ___init extends ValueCreator {

    public ___init() {
    }

    /**
     * Replaced with a fresh empty map each time case 1 of ballerina_lang_value__init_ runs, then
     * handed to AnnotationUtils.processAnnotations.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;
    /**
     * The switch has only a default, so every name throws BLangRuntimeException; a null name fails
     * earlier with NullPointerException from hashCode.
     */
    public MapValue createRecordValue(String recordTypeName) {
        switch (recordTypeName.hashCode()) {
            default :
                throw new BLangRuntimeException("No such field or method: " + recordTypeName);
        }
    }
    /**
     * Like createRecordValue, every object type name is rejected, and the scheduler, parent,
     * properties and args are never used.
     */
    public ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent, Map properties, Object[] args) {
        switch (objectTypeName.hashCode()) {
            default :
                throw new BLangRuntimeException("No such field or method: " + objectTypeName);
        }
    }
    /**
     * Init runs before start. The start step is scheduled only if init finished without a panic,
     * and listeners are stopped only when both steps finished without one.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook runs $moduleStop when the JVM shuts down.
        Runtime.getRuntime().addShutdownHook(new ___init.SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The lambda reads slot 0 of the one-element argument array as the Strand.
        FutureValue _moduleInitFutureValue = scheduler.scheduleFunction(new Object[1], new FPValue<>(
                ___init::$lambda$$moduleInit$, null), null, org.belmezo.jvm.types.BTypes.typeAny);
        // Must be set before the scheduler starts, because a yielding step writes
        // strand.frames[resumeIndex++]; 100 slots bound how many frames can be saved at once.
        _moduleInitFutureValue.strand.frames = new Object[100];
        _moduleInitFutureValue.strand.scheduler.start();
        // panic is checked before result, so a panicking init reports only the error and the start
        // step is never scheduled.
        if (_moduleInitFutureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(_moduleInitFutureValue.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(_moduleInitFutureValue.result);
        FutureValue _moduleStartFutureValue = scheduler.scheduleFunction(new Object[1], new FPValue<>(
                ___init::$lambda$$moduleStart$, null), null, org.belmezo.jvm.types.BTypes.typeAny);
        _moduleStartFutureValue.strand.frames = new Object[100];
        _moduleStartFutureValue.strand.scheduler.start();
        if (_moduleStartFutureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(_moduleStartFutureValue.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(_moduleStartFutureValue.result);
        // Reached only when neither the init step nor the start step panicked.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the scheduler's array calling form to $moduleInit; if args[0] is not a Strand, the
     * cast throws ClassCastException.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Consumer form for scheduleConsumer, which is used for stop steps because they return
     * nothing.
     */
    public static void $lambda$ballerina_lang_value__stop_(Object[] args) {
        ballerina_lang_value__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static void $createTypeInstances() {
    }

    public static void $createTypes() {
        ___init.$createTypeInstances();
    }

    /**
     * Runs from case 0 of ballerina_lang_value__init_ and registers a new ___init as the value
     * creator under the key "ballerina/lang_value".
     */
    public static void $currentModuleInit(Strand strand) {
        ___init.$createTypes();
        ValueCreator.addValueCreator("ballerina/lang_value", new ___init());
    }

    /**
     * Stops this module before lang_annotations, the reverse of the order in $moduleInit. A panic
     * in the first stop is logged through silentlyLogBadSad, and the second stop is then skipped.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue _moduleStopFutureValue = scheduler.scheduleConsumer(new Object[1], new FPValue<>(
                ___init::$lambda$ballerina_lang_value__stop_, null), null);
        _moduleStopFutureValue.strand.frames = new Object[100];
        _moduleStopFutureValue.strand.scheduler.start();
        if (_moduleStopFutureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(_moduleStopFutureValue.panic);
            return;
        }
        FutureValue _moduleStopFutureValue1 = scheduler.scheduleConsumer(new Object[1], new FPValue<>(
                ___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        _moduleStopFutureValue1.strand.frames = new Object[100];
        _moduleStopFutureValue1.strand.scheduler.start();
        if (_moduleStopFutureValue1.panic != null) {
            RuntimeUtils.silentlyLogBadSad(_moduleStopFutureValue1.panic);
            return;
        }
    }

    /**
     * Cases fall through, so a fresh call (rstate 0) registers the module, creates the annotation
     * map, processes annotations and returns null, unless $currentModuleInit leaves the strand
     * yielded. Example: a yield in case 0 saves state 0, so the resumed call repeats
     * $currentModuleInit from the start.
     */
    public static Object ballerina_lang_value__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any frame is popped or any state is changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _init_return = null;
        int rstate = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, mirroring the post-increment push used when
            // saving.
            ballerina_lang_value__init_Frame rframe = ((ballerina_lang_value__init_Frame) strand.frames[--strand.resumeIndex]);
            rstate = rframe.state;
        }
        switch (rstate) {
            case 0: 
                ___init.$currentModuleInit(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 1: 
                ___init.$annotation_data = (new MapValueImpl<>(new BMapType(BTypes.typeAny)));
                _init_return = null;
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
                // Cases 2 to 7 skip registration and map creation and only process the existing
                // map.
                AnnotationUtils.processAnnotations(___init.$annotation_data, BTypes.typeAnydata);
                return _init_return;
            default: 
                break;
        }
        // yielded: save the state so the call can be resumed
        ballerina_lang_value__init_Frame rframe = new ballerina_lang_value__init_Frame();
        rframe._0 = _init_return;
        rframe.state = rstate;
        // This frame is pushed first, so a caller that also yields pushes its own frame above it.
        // On resume the caller pops its frame first, then calls back in here, and this call pops
        // the frame below.
        strand.frames[strand.resumeIndex++] = rframe;
        return _init_return;
    }

    /**
     * Has no work. With any state from 0 to 5 it returns null, and only a state outside that range
     * reaches default, which saves that same state again and returns null.
     */
    public static Object ballerina_lang_value__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _start_return = null;
        int rstate = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_value__start_Frame rframe = ((ballerina_lang_value__start_Frame) strand.frames[--strand.resumeIndex]);
            rstate = rframe.state;
        }
        switch (rstate) {
            case 0: 
                _start_return = null;
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
                break;
            default: 
                ballerina_lang_value__start_Frame rframe = new ballerina_lang_value__start_Frame();
                rframe._0 = _start_return;
                rframe.state = rstate;
                strand.frames[strand.resumeIndex++] = rframe;
                return _start_return;
        }
        return _start_return;
    }

    /**
     * Like the start step, states 0 to 5 return at once; any other state is saved again in a new
     * frame.
     */
    public static void ballerina_lang_value__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _stop_return = null;
        int rstate = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_value__stop_Frame rframe = ((ballerina_lang_value__stop_Frame) strand.frames[--strand.resumeIndex]);
            rstate = rframe.state;
        }
        switch (rstate) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
                break;
            default: 
                ballerina_lang_value__stop_Frame rframe = new ballerina_lang_value__stop_Frame();
                rframe._0 = _stop_return;
                rframe.state = rstate;
                strand.frames[strand.resumeIndex++] = rframe;
                return;
        }
    }

    /**
     * Initialises lang_annotations first, then this module. An error value from
     * ballerina_lang_value__init_ becomes the return value, and any other result is dropped, so
     * the call returns null. Example: init returns error e, isError is true, and case 2 returns e.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $moduleInitFrame rframe = null;
        Object returnValue = null;
        Object value = null;
        boolean isError = false;
        int rstate = 0;
        if (strand.resumeIndex > 0) {
            rframe = (($moduleInitFrame) strand.frames[--strand.resumeIndex]);
            value = rframe._0;
            isError = rframe._1;
            rstate = rframe.state;
        }
        switch (rstate) {
            case 0: 
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 1: 
                // Recording state 1 before the second call means a yield inside it is saved as
                // case 1, so the resumed call skips re-running lang_annotations init.
                rstate = 1;
                value = ___init.ballerina_lang_value__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(value, BTypes.typeError);
            case 2: 
                // an error returned by the module init is propagated
                if (isError) {
                    returnValue = value;
                }
                return returnValue;
            // Cases 3 to 5 return null without running either init step.
            case 3: 
            case 4: 
            case 5: 
                return returnValue;
            default: 
                break;
        }
        // On yield, the return value, the last result, the error flag and the case to resume from
        // are saved together in one frame.
        rframe = new $moduleInitFrame();
        rframe._ret = returnValue;
        rframe._0 = value;
        rframe._1 = isError;
        rframe.state = rstate;
        strand.frames[strand.resumeIndex++] = rframe;
        return returnValue;
    }

    /**
     * Same shape as $moduleInit but calls the start steps. A yield inside this module's start is
     * saved as case 1, so resuming does not restart lang_annotations.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $moduleStartFrame rframe = null;
        Object returnValue = null;
        Object value = null;
        boolean isError = false;
        int rstate = 0;
        if (strand.resumeIndex > 0) {
            rframe = (($moduleStartFrame) strand.frames[--strand.resumeIndex]);
            value = rframe._0;
            isError = rframe._1;
            rstate = rframe.state;
        }
        switch (rstate) {
            case 0: 
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 1: 
                rstate = 1;
                value = ___init.ballerina_lang_value__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(value, BTypes.typeError);
            case 2: 
                // an error returned by the module start is propagated
                if (isError) {
                    returnValue = value;
                }
                return returnValue;
            case 3: 
            case 4: 
            case 5: 
                return returnValue;
            default: 
                break;
        }
        rframe = new $moduleStartFrame();
        rframe._ret = returnValue;
        rframe._0 = value;
        rframe._1 = isError;
        rframe.state = rstate;
        strand.frames[strand.resumeIndex++] = rframe;
        return returnValue;
    }

    /**
     * Registered in main as the JVM shutdown hook thread.
     */
    public static class SignalListener extends Thread {

        public void run() {
            ___init.$moduleStop();
        }
    }
}
