/*
 * Runs module startup and shutdown for lang_int on a cooperative scheduler. main runs $moduleInit,
 * which initialises the imported annotations module and then this module. Only if that finishes
 * without panic does main run $moduleStart the same way, then stop listeners. Each step function
 * is a resumable state machine: when a callee yields, the caller saves its locals and state in a
 * frame pushed onto strand.frames and returns; on resume it pops that frame and re-enters its
 * switch at the saved state. $moduleStop runs this module's stop and then the imported module's,
 * each on a fresh strand.
 */
package ballerina.lang_int;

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

public class ___init extends ValueCreator {

    /**
     * Stays null until ballerina_lang_int__init_ gets past its first step, where it gets an empty
     * map whose values are constrained to any.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();

    public static boolean serviceEPAvailable = false;

    public ___init() {
        super();
    }

    @Override
    public MapValue createRecordValue(String recordName) {
        // No record names are handled, so every name reaches the default branch and throws.
        switch (recordName.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }

    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand strand, Map valueMap,
                                         Object[] objectValues) {
        // No object names are handled, so every name reaches the default branch and throws.
        switch (objectName.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + objectName);
        }
    }

    /**
     * Runs module init, then module start, each on its own scheduled future. A panic in either is
     * reported and returns from main at once, so start is skipped after a failed init and the
     * listeners are not stopped in that case.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook is registered before any module code runs, so it is in place even when init
        // panics.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        FutureValue future;
        future = scheduler.scheduleFunction(new Object[1],
                                            new FPValue<>(___init::$lambda$$moduleInit$, null), null,
                                            BTypes.typeAny);
        // Gives the strand room for 100 saved frames; yielding through deeper nesting than that
        // would run past the end of this array.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        // future.panic and future.result are read right after start returns.
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        } else {
            // Reached only when init finished without panic; its result is handled before start is
            // scheduled.
            RuntimeUtils.handleRuntimeReturnValues(future.result);
        }
        future = scheduler.scheduleFunction(new Object[1],
                                            new FPValue<>(___init::$lambda$$moduleStart$, null), null,
                                            BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        } else {
            RuntimeUtils.handleRuntimeReturnValues(future.result);
        }
        // Reached only when both phases finished without panic.
        LaunchUtils.stopListeners(false);
    }

    /**
     * params[0] must hold the Strand that runs the call; the remaining slots are ignored.
     */
    public static Object $lambda$$moduleInit$(Object[] params) {
        return $moduleInit((Strand) params[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] params) {
        return $moduleStart((Strand) params[0]);
    }

    /**
     * Void form of the same adapter, used by $moduleStop through scheduleConsumer.
     */
    public static void $lambda$ballerina_lang_int__stop_(Object[] params) {
        ballerina_lang_int__stop_((Strand) params[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] params) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) params[0]);
    }

    /**
     * Does nothing; $createTypes only delegates to it.
     */
    public static void $createTypeInstances() {

    }

    public static void $createTypes() {
        $createTypeInstances();
    }

    public static void $currentModuleInit(Strand currentModuleInitStrandparam) {
        $createTypes();
        // Registers this instance, whose create methods throw for any name, under the key
        // "ballerina/lang_int".
        ValueCreator.addValueCreator("ballerina/lang_int", new ___init());
    }

    /*
       Module stop function
       Invokes the stop function of this module and then the stop functions of its imports
    */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue future;
        // invoke stop function of a module
        future = scheduler.scheduleConsumer(new Object[1],
                                            new FPValue<>(___init::$lambda$ballerina_lang_int__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            // A panic in this module's stop is only logged, and the early return means the
            // imported module's stop never runs.
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        // call module stop function of its imports
        future = scheduler.scheduleConsumer(new Object[1],
                                            new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null),
                                            null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            // A panic in the imported module's stop is logged in the same way.
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        return;
    }

    /**
     * State 0 runs $currentModuleInit; if that yields, the frame is saved with state 0, so the
     * resume repeats that call. Otherwise control falls into state 1, which creates
     * $annotation_data and returns null. States 2 to 7 return null directly, and any other state
     * goes straight to the save.
     */
    public static Object ballerina_lang_int__init_(Strand strand) {
        ballerina_lang_int__init_Frame currentFrame = null;
        strand.updateChannelDetails(new ChannelDetails[] {});
        // A cancelled strand fails here before any step runs.
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        Object ret = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Takes the frame this method pushed when it last yielded; the cast fails if a
            // different frame type is on top.
            currentFrame = (ballerina_lang_int__init_Frame) strand.frames[--strand.resumeIndex];
            state = currentFrame.state;
        }
        switch (state) {
        case 0:
            state = 0;
            $currentModuleInit(strand);
            if (strand.isYielded()) {
                break;
            }
            // fall through
        case 1:
            // Reached only after $currentModuleInit finished without yielding, so the map exists
            // whenever this method returns from state 1.
            $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            ret = null;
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
        // suspend: save the state so the strand can resume here
        ballerina_lang_int__init_Frame frame = new ballerina_lang_int__init_Frame();
        frame._0 = ret;
        frame.state = state;
        // Pushed after any frame the yielding callee pushed, keeping the stack in call order for
        // the pops on resume.
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * States 0 to 5, including the initial 0, return null at once without doing any work. The save
     * below is reached only for a state outside that range.
     */
    public static Object ballerina_lang_int__start_(Strand strand) {
        ballerina_lang_int__start_Frame currentFrame = null;
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        Object ret = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            currentFrame = (ballerina_lang_int__start_Frame) strand.frames[--strand.resumeIndex];
            state = currentFrame.state;
        }
        switch (state) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            return ret;
        default:
            break;
        }
        // suspend: save the state so the strand can resume here
        ballerina_lang_int__start_Frame frame = new ballerina_lang_int__start_Frame();
        frame._0 = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Same shape as the start function but void: states 0 to 5 return without doing any work.
     */
    public static void ballerina_lang_int__stop_(Strand strand) {
        ballerina_lang_int__stop_Frame currentFrame = null;
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        Object ret = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            currentFrame = (ballerina_lang_int__stop_Frame) strand.frames[--strand.resumeIndex];
            state = currentFrame.state;
        }
        switch (state) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            return;
        default:
            break;
        }
        // suspend: save the state so the strand can resume here
        ballerina_lang_int__stop_Frame frame = new ballerina_lang_int__stop_Frame();
        frame._0 = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return;
    }

    /**
     * Initialises the import before this module. State 0 runs the annotations module init, and
     * state 1 runs this module's init and keeps its result in value. Each call is followed by a
     * yield check; on yield the current state is saved, so the resume retries that same call. Once
     * state 1 completes, ret carries the result only if it is an error, and otherwise stays null.
     */
    public static Object $moduleInit(Strand strand) {
        $moduleInitFrame currentFrame = null;
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        Object ret = null;
        Object value = null;
        boolean isError = false;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Example: if this module's init yields, it pushes its frame at index 0 and this
            // method then pushes at index 1, leaving resumeIndex at 2. On resume this method pops
            // index 1, finds state 1 and calls the init again, which pops index 0.
            currentFrame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            value = currentFrame._0;
            isError = currentFrame._1;
            state = currentFrame.state;
        }
        switch (state) {
        case 0:
            state = 0;
            ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
            if (strand.isYielded()) {
                break;
            }
            // fall through
        case 1:
            state = 1;
            value = ballerina_lang_int__init_(strand);
            if (strand.isYielded()) {
                break;
            }
            // Decided only after a return without a yield; when state 2 is entered by resume,
            // isError comes from the frame instead.
            isError = TypeChecker.checkIsType(value, BTypes.typeError);
            // fall through
        case 2:
            // an error returned by the module init is passed on
            if (isError) {
                ret = value;
            }
            return ret;
        case 3:
        case 4:
        case 5:
            return ret;
        default:
            break;
        }
        // suspend: save the state so the strand can resume here
        $moduleInitFrame frame = new $moduleInitFrame();
        // All three locals are saved so that state 2 can read value and isError after a resume.
        frame._ret = ret;
        frame._0 = value;
        frame._1 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Mirrors $moduleInit for the start phase. The annotations module starts first, then this
     * module's start, whose result is passed on only when it is an error.
     */
    public static Object $moduleStart(Strand strand) {
        $moduleStartFrame currentFrame = null;
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel)
            throw BallerinaErrors.createCancelledFutureError();
        Object ret = null;
        Object value = null;
        boolean isError = false;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            currentFrame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            value = currentFrame._0;
            isError = currentFrame._1;
            state = currentFrame.state;
        }
        switch (state) {
        case 0:
            state = 0;
            ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
            if (strand.isYielded()) {
                break;
            }
            // fall through
        case 1:
            state = 1;
            // Retried from state 1 on resume, because the yield branch leaves state at 1 for the
            // saved frame.
            value = ballerina_lang_int__start_(strand);
            if (strand.isYielded()) {
                break;
            }
            isError = TypeChecker.checkIsType(value, BTypes.typeError);
            // fall through
        case 2:
            // an error returned by the module start is passed on
            if (isError) {
                ret = value;
            }
            return ret;
        case 3:
        case 4:
        case 5:
            return ret;
        default:
            break;
        }
        // suspend: save the state so the strand can resume here
        $moduleStartFrame frame = new $moduleStartFrame();
        // Saved the same way as in $moduleInit, so a resume restores value, isError and the state
        // together.
        frame._ret = ret;
        frame._0 = value;
        frame._1 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

}
