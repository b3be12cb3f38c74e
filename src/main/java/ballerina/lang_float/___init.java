/*
 * Runs the float language module's lifecycle on a scheduler. main schedules $moduleInit and then
 * $moduleStart, each on its own strand, and $moduleStop runs this module's stop function before
 * the annotations module's. $moduleInit and $moduleStart each run the annotations module's step
 * first and then this module's own, and return the result only when it is an error. Every strand
 * function here is a resumable state machine. When a callee yields, the function pushes a frame
 * holding its state and locals at strand.frames[resumeIndex++], and on re-entry it pops that frame
 * with --resumeIndex to continue at the saved case.
 */
package ballerina.lang_float;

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
 * Acts as the module's ValueCreator and is registered under "ballerina/lang_float" by
 * $currentModuleInit. It defines no record or object types, so both factory methods reject every
 * name.
 */
public class ___init extends ValueCreator {

    public static Object PI;
    public static final BLock $lockPI = new BLock();
    public static Object E;
    public static final BLock $lockE = new BLock();
    /**
     * Replaced with a fresh empty map whose values may be of any type each time
     * ballerina_lang_float__init_ reaches case 1; $lock$annotation_data is its companion lock.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    public ___init() {
    }
    @Override
    public MapValue createRecordValue(String typeName) {
        // The switch has only a default branch, so every name ends in a BLangRuntimeException, and
        // a null name makes the string switch throw NullPointerException instead.
        switch (typeName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map globalVars,
             Object[] args) {
        // As in createRecordValue, the scheduler, strand, globals and args are ignored and every
        // name is rejected.
        switch (typeName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * Sets up configuration, listeners and a shutdown hook, then runs init and start one after the
     * other on the same scheduler. A panic in either phase is reported and ends main at once, so
     * start never runs after a failed init and stopListeners is skipped.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        FutureValue futureValue;
        Object[] initParams = new Object[1];
        // The lambda reads its Strand from params[0], so the scheduler must place the strand in
        // this one-slot array; the future's result type is any.
        futureValue = scheduler.scheduleFunction(initParams, new FPValue<Object[], Object>((Object[] params) -> {
            return $moduleInit((Strand) params[0]);
        },null), null, BTypes.typeAny);
        // Each suspended call level pushes one frame, so this 100-slot array bounds how deep a
        // chain of suspended calls can go on this strand.
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        // panic and result are read right after start returns, so start must have driven the
        // function to completion by then.
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        // Only a run without a panic gets here, and its result goes through
        // handleRuntimeReturnValues before the start phase is scheduled.
        RuntimeUtils.handleRuntimeReturnValues(futureValue.result);
        Object[] startParams = new Object[1];
        futureValue = scheduler.scheduleFunction(startParams, new FPValue<Object[], Object>((Object[] params) -> {
            return $moduleStart((Strand) params[0]);
        },null), null, BTypes.typeAny);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(futureValue.result);
        LaunchUtils.stopListeners(false);
    }

    /**
     * Static entry points equivalent to the lambdas built in main and $moduleStop, each unpacking
     * the strand from params[0].
     */
    public static Object $lambda$$moduleInit$(Object[] params) {
        return $moduleInit((Strand) params[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] params) {
        return $moduleStart((Strand) params[0]);
    }

    public static void $lambda$ballerina_lang_float__stop_(Object[] params) {
        ballerina_lang_float__stop_((Strand) params[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] params) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) params[0]);
    }

    public static void $createTypeInstances() {
    }

    public static void $createTypes() {
        $createTypeInstances();
    }

    /**
     * Creates types first, which does nothing here, then registers a new instance of this class as
     * the value creator for "ballerina/lang_float"; case 0 of ballerina_lang_float__init_ calls
     * it.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina/lang_float", new ___init());
    }

    /**
     * Stops this module and then the annotations module, the reverse of the init order, on a new
     * scheduler. A panic in the first stop is passed to silentlyLogBadSad, and the annotations
     * stop is then skipped.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue futureValue;
        Object[] stopParams = new Object[1];
        // scheduleConsumer is used because the stop function is void, and the lambda returns null
        // only to satisfy FPValue's Object result.
        futureValue = scheduler.scheduleConsumer(stopParams, new FPValue<Object[], Object>((Object[] params) -> {
            ballerina_lang_float__stop_((Strand) params[0]);
            return null;
        },null), null);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
            return;
        }
        Object[] lang_annotationsStopParams = new Object[1];
        futureValue = scheduler.scheduleConsumer(lang_annotationsStopParams, new FPValue<Object[], Object>((Object[] params) -> {
            ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) params[0]);
            return null;
        },null), null);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
            return;
        }
    }

    /**
     * An uninterrupted call falls from case 0 into case 1, registering the value creator and then
     * resetting $annotation_data, and returns null. If $currentModuleInit leaves the strand
     * yielded, the break skips case 1 and a frame with state 0 is saved, so a resume repeats case
     * 0. States 2 to 7 return null without doing anything.
     */
    public static Object ballerina_lang_float__init_(Strand _strand) {
        ChannelDetails [] channels = new ChannelDetails[0];
        _strand.updateChannelDetails(channels);
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if (_strand.resumeIndex > 0) {
            // The pre-decrement pops the most recently pushed frame. The cast throws
            // ClassCastException unless that frame belongs to this function, so nested calls must
            // resume in the reverse order of their suspension.
            ballerina_lang_float__init_Frame currentFrame = ((ballerina_lang_float__init_Frame) 
            _strand.frames[--_strand.resumeIndex]); 
            state = currentFrame.state;
        }
        Object ret = null;
        switch (state) {
            case 0: state = 0;
                $currentModuleInit(_strand);
                if (_strand.isYielded()) {
                    break;
                }
            // Reached by falling through from case 0, or directly when a frame with state 1 is
            // resumed.
            case 1:
                $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                return ret;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return ret;
            default:
                break;
        }
        // Suspended or unknown state: save the frame so execution can resume later.
        ballerina_lang_float__init_Frame currentFrame = new ballerina_lang_float__init_Frame();
        currentFrame._0 = ret;
        currentFrame.state = state;
        // The post-increment pushes onto the slot that the next resume pops: with resumeIndex 0
        // the frame goes to frames[0] and resumeIndex becomes 1.
        _strand.frames[_strand.resumeIndex++] = currentFrame;
        return ret;
    }

    /**
     * Has no work: states 0 to 5 return null at once, and any other state is pushed back unchanged
     * in a new frame before null is returned.
     */
    public static Object ballerina_lang_float__start_(Strand _strand) {
        ChannelDetails [] channels = new ChannelDetails[0];
        _strand.updateChannelDetails(channels);
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if (_strand.resumeIndex > 0) {
            ballerina_lang_float__start_Frame currentFrame = ((ballerina_lang_float__start_Frame) 
            _strand.frames[--_strand.resumeIndex]); 
            state = currentFrame.state;
        }
        Object ret = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: save the frame so execution can resume later.
                ballerina_lang_float__start_Frame currentFrame = new ballerina_lang_float__start_Frame();
                currentFrame._0 = ret;
                currentFrame.state = state;
                _strand.frames[_strand.resumeIndex++] = currentFrame;
                return ret;
        }
        return ret;
    }

    /**
     * Behaves like ballerina_lang_float__start_ but returns nothing: states 0 to 5 do nothing, and
     * any other state is pushed back as a frame.
     */
    public static void ballerina_lang_float__stop_(Strand _strand) {
        ChannelDetails [] channels = new ChannelDetails[0];
        _strand.updateChannelDetails(channels);
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if (_strand.resumeIndex > 0) {
            ballerina_lang_float__stop_Frame currentFrame = ((ballerina_lang_float__stop_Frame) 
            _strand.frames[--_strand.resumeIndex]); 
            state = currentFrame.state;
        }
        Object ret = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: save the frame so execution can resume later.
                ballerina_lang_float__stop_Frame currentFrame = new ballerina_lang_float__stop_Frame();
                currentFrame._0 = ret;
                currentFrame.state = state;
                _strand.frames[_strand.resumeIndex++] = currentFrame;
                return;
        }
    }

    /**
     * Initialises the annotations module (case 0) and then this module (case 1), falling through
     * when neither yields. A yield breaks out with state naming the step that yielded, so the
     * saved frame resumes at that step and runs it again. The module result is returned only when
     * checkIsType finds it is an error; for example, a null init result leaves moduleDirectError
     * false and ret null.
     */
    public static Object $moduleInit(Strand _strand) {
        ChannelDetails [] channels = new ChannelDetails[0];
        _strand.updateChannelDetails(channels);
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object initialModuleResult = null;
        boolean moduleDirectError = false;
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if (_strand.resumeIndex > 0) {
            $moduleInitFrame moduleInitFrame = (($moduleInitFrame) 
            _strand.frames[--_strand.resumeIndex]); 
            initialModuleResult = moduleInitFrame._0;
            moduleDirectError = moduleInitFrame._1;
            state = moduleInitFrame.state;
        }
        Object ret = null;
        switch (state) {
            case 0: state = 0;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(_strand);
                if (_strand.isYielded()) {
                    break;
                }
            case 1: state = 1;
                initialModuleResult = ballerina_lang_float__init_(_strand);
                if (_strand.isYielded()) {
                    break;
                }
                // Computed only after a call that did not yield, so a resumed case 1 recomputes it
                // from the new result.
                moduleDirectError = TypeChecker.checkIsType(initialModuleResult, BTypes.typeError);
            case 2:
                if (moduleDirectError) {
                    ret = initialModuleResult;
                }
                return ret;
            // States 3 to 5 return null without looking at the stored result or flag.
            case 3:
            case 4:
            case 5:
                return ret;
            default:
                break;
        }
        // Suspended or unknown state: save the frame so execution can resume later.
        $moduleInitFrame moduleInitFrame = new $moduleInitFrame();
        moduleInitFrame._ret = ret;
        moduleInitFrame._0 = initialModuleResult;
        moduleInitFrame._1 = moduleDirectError;
        moduleInitFrame.state = state;
        // The frame carries the result and error flag along with state, so the pop at entry
        // restores both locals before the switch.
        _strand.frames[_strand.resumeIndex++] = moduleInitFrame;
        return ret;
    }

    /**
     * Mirrors $moduleInit with the start functions: the annotations module's start runs first,
     * then this module's start. That second start returns null on every path, so the value checked
     * for an error here is null unless it yielded.
     */
    public static Object $moduleStart(Strand _strand) {
        ChannelDetails [] channels = new ChannelDetails[0];
        _strand.updateChannelDetails(channels);
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object initialModuleResult = null;
        boolean moduleDirectError = false;
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if (_strand.resumeIndex > 0) {
            $moduleStartFrame moduleFrame = (($moduleStartFrame) 
            _strand.frames[--_strand.resumeIndex]); 
            initialModuleResult = moduleFrame._0;
            moduleDirectError = moduleFrame._1;
            state = moduleFrame.state;
        }
        Object ret = null;
        switch (state) {
            case 0: state = 0;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(_strand);
                if (_strand.isYielded()) {
                    break;
                }
            case 1: state = 1;
                initialModuleResult = ballerina_lang_float__start_(_strand);
                if (_strand.isYielded()) {
                    break;
                }
                // As in $moduleInit, the error check runs only when the start call completed
                // without yielding.
                moduleDirectError = TypeChecker.checkIsType(initialModuleResult, BTypes.typeError);
            case 2:
                if (moduleDirectError) {
                    ret = initialModuleResult;
                }
                return ret;
            case 3:
            case 4:
            case 5:
                return ret;
            default:
                break;
        }
        // Suspended or unknown state: save the frame so execution can resume later.
        $moduleStartFrame moduleFrame = new $moduleStartFrame();
        moduleFrame._ret = ret;
        moduleFrame._0 = initialModuleResult;
        moduleFrame._1 = moduleDirectError;
        moduleFrame.state = state;
        _strand.frames[_strand.resumeIndex++] = moduleFrame;
        return ret;
    }
}
