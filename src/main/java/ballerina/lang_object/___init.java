/*
 * Runtime entry and lifecycle code for the lang.object module: it builds the AbstractListener
 * object type, registers a value creator, and runs module init, start and stop as resumable
 * functions on strands. main runs $moduleInit and then $moduleStart on one scheduler, checking for
 * a panic after each before going on. Each of those first runs the lang.annotations module's
 * matching function and then this module's own. The init, start and stop functions share one
 * scheme: a state number picks where to continue, and on a yield the live locals are pushed as a
 * frame onto the strand's frames array for the next call to pop.
 */
package ballerina.lang_object;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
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
    /**
     * Set by $createTypeInstances and filled in by $populate$type$AbstractListener, so it stays
     * null until module init has built the types.
     */
    public static BType $type$AbstractListener;
    
    public ___init() {
        
    }
    
    @Override
    public MapValue createRecordValue(String recordName) {
        // Only a default branch exists, so every record name, known or not, throws; a null name
        // throws NullPointerException from hashCode before reaching the switch.
        switch (recordName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }
    
    @Override
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler,
             Strand strand, Map metadata, Object[] values) {
        // As with records, every object name reaches the default branch and throws, so no object
        // can be created by name through this creator.
        switch (objectName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + objectName);
        }
    }
    
    public static void main(String[] args) {
        // Configurations and listeners are prepared, and the shutdown hook added, before any
        // module code is scheduled.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler globalScheduler = new Scheduler(false);
        // The lambda reads params[0] as the Strand, so the argument array needs at least this one
        // slot.
        FutureValue futureValue = globalScheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // Each yield pushes one frame at resumeIndex, so at most 100 frames can be saved on this
        // strand.
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        // A panic ends the launch here: the error is reported and $moduleStart is never scheduled.
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        // $moduleInit returns null on success or the error value from this module's init, and that
        // value is handled here before start is scheduled.
        RuntimeUtils.handleRuntimeReturnValues(futureValue.result);
        // Start runs on the same scheduler but gets its own strand frames array.
        FutureValue startFuture = globalScheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
        // Reached only when neither init nor start panicked; the early returns above skip stopping
        // the listeners.
        LaunchUtils.stopListeners(false);
    }
    
    /**
     * Adapters from the FPValue Object[] calling convention to the strand-taking functions;
     * params[0] must hold the Strand.
     */
    public static Object $lambda$$moduleInit$(Object[] params) {
        return $moduleInit((Strand) params[0]);
    }
    
    public static Object $lambda$$moduleStart$(Object[] params) {
        return $moduleStart((Strand) params[0]);
    }
    
    public static void $lambda$ballerina_lang_object__stop_(Object[] params) {
        ballerina_lang_object__stop_((Strand) params[0]);
    }
    
    /**
     * Wraps the lang.annotations stop so $moduleStop can schedule it the same way as this module's
     * stop.
     */
    public static void $lambda$ballerina_lang_annotations__stop_(Object[] params) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) params[0]);
    }
    
    public static void $createTypeInstances() {
        // Only the empty shell of the type is made here; fields and attached functions are set in
        // a second pass.
        $type$AbstractListener = new BObjectType("AbstractListener", new BPackage("ballerina", "lang.object", ""), 4097);
    }
    
    public static void $populate$type$AbstractListener() {
        BObjectType objectType = (BObjectType) $type$AbstractListener;
        // AbstractListener gets no fields, only the five attached functions below.
        objectType.setFields(new LinkedHashMap<>());
        AttachedFunction[] attachedFuncs = new AttachedFunction[5];
        // All five functions return error|(); __attach takes a service and string|(), __detach
        // takes a service, and the other three take no arguments.
        attachedFuncs[0] = new AttachedFunction("__start", (BObjectType) $type$AbstractListener, new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 8388745);
        attachedFuncs[1] = new AttachedFunction("__gracefulStop", (BObjectType) $type$AbstractListener, new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 8388745);
        attachedFuncs[2] = new AttachedFunction("__immediateStop", (BObjectType) $type$AbstractListener, new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 8388745);
        attachedFuncs[3] = new AttachedFunction("__attach", (BObjectType) $type$AbstractListener, new BFunctionType(new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 8388745);
        attachedFuncs[4] = new AttachedFunction("__detach", (BObjectType) $type$AbstractListener, new BFunctionType(new BType[]{BTypes.typeAnyService}, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 8388745);
        objectType.setAttachedFunctions(attachedFuncs);
    }
    
    public static void $createTypes() {
        // Order matters: the populate step casts and mutates $type$AbstractListener, which is null
        // until the instance exists, so swapping these calls would throw NullPointerException.
        $createTypeInstances();
        $populate$type$AbstractListener();
    }
    
    public static void $currentModuleInit(Strand mainStrand) {
        $createTypes();
        addValueCreator("ballerina/lang_object", new ___init());
    }
    
    public static void $moduleStop() {
        // Stops this module before lang.annotations, the reverse of init order; a panic in the
        // first stop is logged and the second stop is then skipped.
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue futureValue = scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_lang_object__stop_, null), null);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
            return;
        }
        FutureValue annotationsStopFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        annotationsStopFuture.strand.frames = new Object[100];
        annotationsStopFuture.strand.scheduler.start();
        if (annotationsStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(annotationsStopFuture.panic);
            return;
        }
    }
    
    public static final BLock $lock$annotation_data = new BLock();
    /**
     * Null until ballerina_lang_object__init_ creates it on its state 0 or state 1 path.
     */
    public static MapValue $annotation_data;
    public static boolean serviceEPAvailable = false;
    /**
     * Resumable module init: from state 0 it builds the types, registers the value creator,
     * creates an empty annotation map and processes annotations for AbstractListener, returning
     * null. Labeled breaks pick the entry point: state 1 skips only the type setup, states 2 and 3
     * also reuse the existing map, states 4 to 7 only process annotations, and any other state
     * saves a frame and returns.
     */
    public static Object ballerina_lang_object__init_(Strand csp) {
        csp.updateChannelDetails(new ChannelDetails[0]);
        if (csp.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if (csp.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so the frame taken is the last one
            // pushed.
            ballerina_lang_object__init_Frame frame = (ballerina_lang_object__init_Frame) csp.frames[--csp.resumeIndex];
            state = frame.state;
        }
        Object returnVal = null;
        suspend: {
            block3: {
                block2: {
                    switch (state) {
                        case 0:
                            state = 0;
                            // If this yields, break suspend saves state 0, so resuming reruns the
                            // type setup from the start.
                            $currentModuleInit(csp);
                            if (!csp.isYielded()) {
                                break;
                            }
                            break suspend;
                        case 1:
                            break;
                        case 2:
                            break block2;
                        case 3:
                            break block3;
                        // Case 4 has no break and falls into case 5.
                        case 4:
                            {
                                int block = 4;
                            }
                        case 5:
                            {
                                int block = 5;
                                int nextBlock = 6;
                                int lastBlock = 7;
                                AnnotationUtils.processAnnotations($annotation_data, $type$AbstractListener);
                                return returnVal;
                            }
                        case 6:
                            {
                                int block = 6;
                                int nextBlock = 7;
                                AnnotationUtils.processAnnotations($annotation_data, $type$AbstractListener);
                                return returnVal;
                            }
                        case 7:
                            {
                                int block = 7;
                                AnnotationUtils.processAnnotations($annotation_data, $type$AbstractListener);
                                return returnVal;
                            }
                        // An unknown state is saved back unchanged, so resuming with that frame
                        // lands here again.
                        default:
                            break suspend;
                    }
                    int block = 1;
                    // A fresh map accepting any values, reached only from states 0 and 1; it
                    // replaces whatever map was there.
                    $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    returnVal = null;
                }
                int block = 2;
            }
            int block = 3;
            int nextBlock = 6;
            int lastBlock = 7;
            // States 0 to 3 all end here.
            AnnotationUtils.processAnnotations($annotation_data, $type$AbstractListener);
            return returnVal;
        }
        // Save the current state so the strand can resume here.
        ballerina_lang_object__init_Frame f = new ballerina_lang_object__init_Frame();
        // returnVal is always null at this point, since nothing above assigns it another value.
        f._0 = returnVal;
        f.state = state;
        csp.frames[csp.resumeIndex++] = f;
        return returnVal;
    }
    
    /**
     * Every state from 0 to 5 reaches a break and returns null without doing work; 0 and 2 fall
     * through into 1 and 3. Only a state outside 0 to 5 pushes a frame.
     */
    public static Object ballerina_lang_object__start_(Strand csp) {
        csp.updateChannelDetails(new ChannelDetails[0]);
        if (csp.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (csp.resumeIndex > 0) {
            ballerina_lang_object__start_Frame frame = (ballerina_lang_object__start_Frame) csp.frames[--csp.resumeIndex];
            state = frame.state;
        }
        Object returnVal = null;
        switch (state) {
            case 0:
                {
                    returnVal = null;
                    int block = 0;
                }
            case 1:
                {
                    int block = 1;
                    int nextBlock = 4;
                    break;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    int nextBlock = 4;
                    break;
                }
            case 4:
                {
                    int block = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    ballerina_lang_object__start_Frame f = new ballerina_lang_object__start_Frame();
                    f._0 = returnVal;
                    f.state = state;
                    csp.frames[csp.resumeIndex++] = f;
                    return returnVal;
                }
        }
        int block = 5;
        return returnVal;
    }
    
    /**
     * Same layout as the start function: states 0 to 5 end with nothing done, and any other state
     * pushes a frame before returning.
     */
    public static void ballerina_lang_object__stop_(Strand csp) {
        csp.updateChannelDetails(new ChannelDetails[0]);
        if (csp.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (csp.resumeIndex > 0) {
            ballerina_lang_object__stop_Frame frame = (ballerina_lang_object__stop_Frame) csp.frames[--csp.resumeIndex];
            state = frame.state;
        }
        Object returnVal = null;
        switch (state) {
            case 0:
                {
                    Object result = null;
                    int block = 0;
                }
            case 1:
                {
                    int block = 1;
                    int nextBlock = 4;
                    break;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    int nextBlock = 4;
                    break;
                }
            case 4:
                {
                    int block = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    ballerina_lang_object__stop_Frame f = new ballerina_lang_object__stop_Frame();
                    f._0 = returnVal;
                    f.state = state;
                    csp.frames[csp.resumeIndex++] = f;
                    return;
                }
        }
        int block = 5;
    }
    
    /**
     * Runs lang.annotations init and then this module's init, returning that init's result if it
     * is an error and null otherwise. state is set to 1 before the second call, so a yield there
     * resumes by rerunning only this module's init and not the annotations one.
     */
    public static Object $moduleInit(Strand csp) {
        csp.updateChannelDetails(new ChannelDetails[0]);
        if (csp.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object value = null;
        boolean isError = false;
        int state = 0;
        if (csp.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) csp.frames[--csp.resumeIndex];
            // value and isError are restored so state 2, which jumps straight to the error check,
            // can use a result computed before the yield.
            value = frame._0;
            isError = frame._1;
            state = frame.state;
        }
        Object returnVal = null;
        suspend: {
            checkResult: {
                switch (state) {
                    case 0:
                        state = 0;
                        // If the annotations init yields, state is still 0, so resuming runs it
                        // again.
                        ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(csp);
                        if (!csp.isYielded()) {
                            break;
                        }
                        break suspend;
                    case 1:
                        break;
                    case 2:
                        break checkResult;
                    case 3:
                        {
                            // States 3 to 5 return null at once without running either init.
                            int block = 3;
                            int nextBlock = 4;
                            return returnVal;
                        }
                    case 4:
                        {
                            int block = 4;
                            return returnVal;
                        }
                    case 5:
                        {
                            int block = 5;
                            return returnVal;
                        }
                    default:
                        break suspend;
                }
                state = 1;
                value = ballerina_lang_object__init_(csp);
                if (csp.isYielded()) {
                    break suspend;
                }
                // For example, an error result sets isError to true and that error becomes the
                // return value; a null result gives isError false and null is returned.
                isError = TypeChecker.checkIsType(value, BTypes.typeError);
            }
            int block = 2;
            if (!isError) {
                int nextBlock = 5;
                return returnVal;
            }
            // An error from module init becomes the return value.
            returnVal = value;
            int nextBlock = 3;
            int lastBlock = 4;
            return returnVal;
        }
        $moduleInitFrame f = new $moduleInitFrame();
        f._ret = returnVal;
        f._0 = value;
        f._1 = isError;
        f.state = state;
        csp.frames[csp.resumeIndex++] = f;
        return returnVal;
    }
    
    /**
     * Mirrors $moduleInit using the start functions: lang.annotations start runs first, then this
     * module's start, whose result is returned only when it is an error.
     */
    public static Object $moduleStart(Strand csp) {
        csp.updateChannelDetails(new ChannelDetails[0]);
        if (csp.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object value = null;
        boolean isError = false;
        int state = 0;
        if (csp.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) csp.frames[--csp.resumeIndex];
            value = frame._0;
            isError = frame._1;
            state = frame.state;
        }
        Object returnVal = null;
        suspend: {
            checkResult: {
                switch (state) {
                    case 0:
                        state = 0;
                        ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(csp);
                        if (!csp.isYielded()) {
                            break;
                        }
                        break suspend;
                    case 1:
                        break;
                    case 2:
                        break checkResult;
                    case 3:
                        {
                            int block = 3;
                            int nextBlock = 4;
                            return returnVal;
                        }
                    case 4:
                        {
                            int block = 4;
                            return returnVal;
                        }
                    case 5:
                        {
                            int block = 5;
                            return returnVal;
                        }
                    default:
                        break suspend;
                }
                state = 1;
                value = ballerina_lang_object__start_(csp);
                if (csp.isYielded()) {
                    break suspend;
                }
                isError = TypeChecker.checkIsType(value, BTypes.typeError);
            }
            int block = 2;
            if (!isError) {
                int nextBlock = 5;
                return returnVal;
            }
            // An error from module start becomes the return value.
            returnVal = value;
            int nextBlock = 3;
            int lastBlock = 4;
            return returnVal;
        }
        // The frame records state 0 or 1, telling the resumed call whether to rerun the
        // annotations start or only this module's start.
        $moduleStartFrame f = new $moduleStartFrame();
        f._ret = returnVal;
        f._0 = value;
        f._1 = isError;
        f.state = state;
        csp.frames[csp.resumeIndex++] = f;
        return returnVal;
    }
}
