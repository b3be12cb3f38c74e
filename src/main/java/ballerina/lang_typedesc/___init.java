/*
 * Boots a module that defines no records, objects or type instances of its own. main schedules
 * module init and then module start on one scheduler, and each runs as a resumable state machine
 * on a strand. $moduleInit and $moduleStart first run the annotations module's matching function,
 * then this module's own, and return that second value only when it is an error. A function that
 * suspends pushes a frame onto strand.frames at resumeIndex; on re-entry it pops that frame and
 * its switch jumps to the saved state. $annotation_data is built during init and handed to
 * annotation processing, and $moduleStop runs this module's stop before the annotations module's
 * stop.
 */
package ballerina.lang_typedesc;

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

    /**
     * Map of annotation values, created anew at state 1 of the init function and passed to
     * AnnotationUtils.processAnnotations at its last state; it stays null until init reaches state
     * 1.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();

    
    @Override
    public MapValue createRecordValue(String recordName) {
        // No record types are defined here, so every name falls to the default branch and throws;
        // a null name throws NullPointerException from hashCode before reaching the switch.
        switch (recordName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }

    
    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parentStrand, Map<String, Object>
            properties, java.lang.Object[] values) {
        // Likewise no object types exist, so every lookup throws, and a null name fails on
        // hashCode first.
        switch (objectName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + objectName);
        }
    }

    public static boolean serviceEPAvailable = false;

    public static void main(String[] args) {
        // Configuration is read from the command-line arguments before any listener starts or any
        // module code is scheduled.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The shutdown hook is registered before init runs, so it is in place even when init
        // panics and main returns early.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        FutureValue future;
        // The one-element array is what $lambda$$moduleInit$ receives, and that lambda casts slot
        // 0 to Strand, so the slot must hold the running strand by the time the lambda is called.
        future = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // Each suspended function on the strand pushes one frame at resumeIndex, so this array of
        // 100 bounds how many frames can be pending at once.
        future.strand.frames = new Object[100];
        // Right after start() returns, main reads future.panic and future.result, so it relies on
        // start() running the scheduled function to completion.
        future.strand.scheduler.start();
        // A panic in init ends main here: start is never scheduled and the listeners are never
        // stopped.
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        // $moduleInit sets its result only when the init function returned an error, so a non-null
        // value here carries that error to the runtime handler before start is scheduled.
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // Start gets a new future and frame array on the same scheduler, and runs only after init
        // finished without a panic.
        future = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // Listeners are stopped only when both phases completed without a panic.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapter that lets FPValue call $moduleInit; args[0] must be the Strand.
     */
    public static java.lang.Object $lambda$$moduleInit$(java.lang.Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static java.lang.Object $lambda$$moduleStart$(java.lang.Object[] args) {
        return $moduleStart((Strand) args[0]);
    }
    
    /**
     * Consumer form with no return value, scheduled by $moduleStop.
     */
    public static void $lambda$ballerina_lang_typedesc__stop_(java.lang.Object[] args) {
        ballerina_lang_typedesc__stop_((Strand) args[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(java.lang.Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }
    /**
     * Empty because this module creates no type instances; $createTypes calls it from
     * $currentModuleInit.
     */
    public static void $createTypeInstances() {
        
    }

    public static void $createTypes() {
        $createTypeInstances();
    }
    /**
     * Runs at state 0 of the init function: types are created first, then this instance is
     * registered under the module's name, so record or object requests for this module reach the
     * throwing create methods above.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina/lang_typedesc", new ___init());
    }

    /**
     * Stops modules in the reverse of start order, this module first and then annotations; a panic
     * in the first stop is logged and the second stop is skipped.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue future;
        future = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_typedesc__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            // Stop panics are logged rather than rethrown, so no exception leaves this method.
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
    }

    /**
     * Init function as a state machine: the cases fall through from 0 to 7, and each step records
     * its state before working, so a suspension resumes at the step that yielded. Its result is
     * never reassigned, so it returns null.
     */
    public static java.lang.Object ballerina_lang_typedesc__init_(
        Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any frame is popped, so resumeIndex is left unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object result = null;
        int state = 0;
        // A positive resumeIndex means an earlier call suspended here; the pre-decrement pops the
        // frame, e.g. with resumeIndex 1 it reads frames[0] and leaves resumeIndex at 0.
        if (strand.resumeIndex > 0) {
            ballerina_lang_typedesc__init_Frame currentFrame = (ballerina_lang_typedesc__init_Frame)strand.frames[--strand.resumeIndex];
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:{
                    state = 0;
                    $currentModuleInit(strand);
                    // A yield breaks out of the switch with state still 0, so the frame saved
                    // below makes the resumed call repeat $currentModuleInit.
                    if (strand.isYielded()) {
                        break;
                    }
                    state = 1;
                }
                case 1:{
                    // Each run of state 1 replaces any earlier map with a new empty one.
                    $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    state = 2;
                }
                case 2:{
                    state = 3;
                }
                case 3:{
                    state = 4;
                }
                case 4:{
                    state = 5;
                }
                case 5:
                    state = 6;
                case 6:
                    state = 7;
                case 7:{
                    // Annotations are processed against anydata only after the map exists at state
                    // 1.
                    AnnotationUtils.processAnnotations($annotation_data, BTypes.typeAnydata);
                    return result;
                }
            }
            // suspended or unknown state: save the frame so the strand can resume here
            ballerina_lang_typedesc__init_Frame currentFrame = new ballerina_lang_typedesc__init_Frame();
            // Pushing at resumeIndex and then incrementing mirrors the pop at the top, so frames
            // behave as a stack across nested calls.
            currentFrame._0 = result;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return result;
        }
        
    }

    /**
     * Start function: from state 0 it falls through states 1, 4 and 5 and returns null without
     * doing any work or suspending.
     */
    public static java.lang.Object ballerina_lang_typedesc__start_(
        Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_typedesc__start_Frame currentFrame = (ballerina_lang_typedesc__start_Frame)
                    strand.frames[--strand.resumeIndex];
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    state = 1;
                case 1:
                    state = 4;
                case 4:
                    state = 5;
                case 5:{
                    return result;
                }
                case 2:
                    state = 3;
                case 3:
                    state = 4;
                    return result;
            }
            ballerina_lang_typedesc__start_Frame currentFrame = new ballerina_lang_typedesc__start_Frame();
            currentFrame._0 = result;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return result;
        }
        
    }

    /**
     * Stop function of the same shape; from state 0 it returns without doing any work.
     */
    public static void ballerina_lang_typedesc__stop_(
        Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_typedesc__stop_Frame currentFrame = (ballerina_lang_typedesc__stop_Frame)
                    strand.frames[--strand.resumeIndex];
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    state = 1;
                case 1:
                    state = 4;
                case 4:
                    state = 5;
                case 5:{
                    return;
                }
                case 2:
                    state = 3;
                case 3:
                    state = 4;
                    return;
            }
            ballerina_lang_typedesc__stop_Frame currentFrame = new ballerina_lang_typedesc__stop_Frame();
            currentFrame._0 = result;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return;
        }
        
    }

    /**
     * Runs the annotations module's init and then this module's, keeping the second call's value
     * and error flag in a $moduleInitFrame whenever it suspends.
     */
    public static java.lang.Object $moduleInit(
        Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object result = null;
        int state = 0;
        java.lang.Object value = null;
        boolean isError = false;
        // value and isError are restored together with the state, so case 2 can still decide after
        // a suspended call.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame currentFrame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            value = currentFrame._0;
            state = currentFrame.state;
            isError = currentFrame._1;
        }
        while (true) {
            switch (state) {
                case 0:{
                    state = 0;
                    // The return value is discarded, so an error from the annotations init never
                    // becomes this module's result. After a yield, resuming calls it again, and it
                    // pops its own frame, which lies below the one this method pushes.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                }
                case 1:{
                    state = 1;
                    // state is 1 before this call, so a yield saves state 1 and resuming skips the
                    // annotations init and re-enters only this call.
                    value = ballerina_lang_typedesc__init_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                    // Only a value of error type sets the flag; any other value leaves result null
                    // in case 2.
                    isError = TypeChecker.checkIsType(value, BTypes.typeError);
                }
                case 2:{
                    // an error from the init function becomes the module's result
                    if (isError) {
                        result = value;
                    }
                    return result;
                }
                case 3:
                case 4:
                case 5:
                    return result;
            }
            // _ret, _0 and _1 hold result, value and isError so all three survive the suspension.
            $moduleInitFrame currentFrame = new $moduleInitFrame();
            currentFrame._ret = result;
            currentFrame._0 = value;
            currentFrame._1 = isError;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return result;
        }
        
    }

    /**
     * Same sequence as $moduleInit, applied to the start functions and saved in a
     * $moduleStartFrame.
     */
    public static java.lang.Object $moduleStart(
        Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object result = null;
        int state = 0;
        java.lang.Object value = null;
        boolean isError = false;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame currentFrame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            value = currentFrame._0;
            state = currentFrame.state;
            isError = currentFrame._1;
        }
        while (true) {
            switch (state) {
                case 0:{
                    state = 0;
                    // As in init, the annotations start result is dropped, and a yield here saves
                    // state 0 so resuming calls it again.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                }
                case 1:{
                    state = 1;
                    value = ballerina_lang_typedesc__start_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                    // Only this module's start value can become the result, and only when it has
                    // error type.
                    isError = TypeChecker.checkIsType(value, BTypes.typeError);
                }
                case 2:{
                    // an error from the start function becomes the module's result
                    if (isError) {
                        result = value;
                    }
                    return result;
                }
                case 3:
                case 4:
                case 5:
                    return result;
            }
            $moduleStartFrame currentFrame = new $moduleStartFrame();
            currentFrame._ret = result;
            currentFrame._0 = value;
            currentFrame._1 = isError;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return result;
        }
        
    }

}
