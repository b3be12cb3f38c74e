/*
 * Sets up the lang.map module at run time: it builds the module's runtime type descriptors,
 * registers a value creator for its records and the MapIterator object, and drives the init, start
 * and stop phases. main schedules $moduleInit and then $moduleStart on one scheduler, and each of
 * them runs the lang_annotations phase first and this module's own phase second. The phase
 * functions are resumable state machines: on a yield they push a frame holding their state onto
 * strand.frames, and when called again they pop it and jump back to that state. $moduleStop runs
 * the stop phases in reverse order on a fresh scheduler.
 */
package ballerina.lang_map;

import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.RuntimeUtils;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;

/**
 * An instance is registered in $currentModuleInit as this module's ValueCreator, so the runtime
 * can build the module's records and objects by name.
 */
public class ___init extends org.belmezo.jvm.values.ValueCreator {
    
    /**
     * The type descriptor fields stay null until $createTypeInstances assigns them, and each is
     * complete only after its matching $populate method has run.
     */
    public static BType $type$$anonType$0;
    
    public static BType $type$MapIterator;
    
    public static BType $type$$anonType$1;
    
    public static BType $type$$anonType$2;
    
    /**
     * Created empty in ballerina_lang_map__init_ and passed to every processAnnotations call made
     * there.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;
    
    /**
     * Maps the two record names to value classes built on the matching descriptors, and any other
     * name, including MapIterator, throws. If this runs before $createTypeInstances, the value is
     * given a null type.
     */
    @Override public MapValue createRecordValue(String recordName) {
        switch (recordName) {
            case "$anonType$0":
                return new $value$_anonType_0($type$$anonType$0);
            case "$anonType$1":
                return new $value$_anonType_1($type$$anonType$1);
        }
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }
    
    /**
     * Only MapIterator is known here. Its __init runs on a new Strand built from the given
     * scheduler, the parent strand and the properties, with values as its arguments. An ErrorValue
     * returned by __init is thrown, so the caller gets an exception instead of the object.
     */
    @Override public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand strand, Map properties, Object[] values) {
        org.belmezo.jvm.values.ObjectValue objVal;
        switch (objectName) {
            case "MapIterator":
                {
                    objVal = new $value$MapIterator((BObjectType) $type$MapIterator);
                    Object initResult = objVal.call(new Strand(scheduler, strand, properties), "__init", values);
                    if (initResult instanceof ErrorValue) {
                        throw (ErrorValue) initResult;
                    }
                    
                    return objVal;
                }
        }
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }
    
    /**
     * Order matters here. Configuration and listeners are set up before any Ballerina code runs,
     * the init phase must finish without a panic before the start phase is scheduled, and
     * listeners are stopped at the end after the start result is handled. A panic in either phase
     * goes to handleRuntimeErrors and main returns at once.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        
        Scheduler scheduler = new Scheduler(false);
        // The one-element argument array is where $lambda$$moduleInit$ reads its Strand from slot
        // 0.
        FutureValue moduleInitFuture = scheduler.scheduleFunction(new Object[1],
                                                           new FPValue<>(___init::$lambda$$moduleInit$, null), null,
                                                           BTypes.typeAny);
        // The frame array bounds how many suspended frames this strand can hold: each yield pushes
        // one at strand.resumeIndex and each resume pops one.
        moduleInitFuture.strand.frames = new Object[100];
        moduleInitFuture.strand.scheduler.start();
        if (moduleInitFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(moduleInitFuture.panic);
            return;
        }
        
        // A normal return, including an error value that $moduleInit hands back as its result,
        // goes to handleRuntimeReturnValues before the start phase is scheduled.
        RuntimeUtils.handleRuntimeReturnValues(moduleInitFuture.result);
        
        FutureValue moduleStartFuture = scheduler.scheduleFunction(new Object[1],
                                                           new FPValue<>(___init::$lambda$$moduleStart$, null), null,
                                                           BTypes.typeAny);
        moduleStartFuture.strand.frames = new Object[100];
        moduleStartFuture.strand.scheduler.start();
        if (moduleStartFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(moduleStartFuture.panic);
            return;
        }
        
        RuntimeUtils.handleRuntimeReturnValues(moduleStartFuture.result);
        LaunchUtils.stopListeners(false);
    }
    
    /**
     * These lambdas adapt FPValue's Object[] calling convention to the Strand-only phase functions
     * by taking the strand from slot 0.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        
        Strand strand = (Strand) args[0];
        return $moduleInit(strand);
    }
    
    public static Object $lambda$$moduleStart$(Object[] args) {
        
        Strand strand = (Strand) args[0];
        return $moduleStart(strand);
    }
    
    public static void $lambda$ballerina_lang_map__stop_(Object[] args) {
        
        Strand strand = (Strand) args[0];
        ballerina_lang_map__stop_(strand);
    }
    
    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        
        Strand strand = (Strand) args[0];
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_(strand);
    }
    
    /**
     * Instances are created empty first so that the populate methods can refer to any of them:
     * MapIterator's next() needs $anonType$0, and $anonType$2's next() needs $anonType$1.
     */
    public static void $createTypeInstances() {
        $type$$anonType$0 = new BRecordType("$anonType$0", new BPackage("ballerina", "lang.map", ""), 1, true);
        $type$MapIterator = new BObjectType("MapIterator", new BPackage("ballerina", "lang.map", ""), 0);
        $type$$anonType$1 = new BRecordType("$anonType$1", new BPackage("ballerina", "lang.map", ""), 1, true);
        $type$$anonType$2 = new BObjectType("$anonType$2", new BPackage("ballerina", "lang.map", ""), 4097);
    }
    
    /**
     * A record whose only declared field is value, typed any|error. MapIterator's next() returns
     * it.
     */
    public static void $populate$type$$anonType$0() {
        BRecordType type = ((BRecordType) $type$$anonType$0);
        java.util.Map map = new java.util.LinkedHashMap();
        map.put("value", new BField(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }), "value", 257));
        type.setFields(map);
        type.restFieldType = null;
    }
    
    /**
     * MapIterator gets a map<any|error> field m, an __init that takes such a map and returns (),
     * and a next() that returns $anonType$0 or ().
     */
    public static void $populate$type$MapIterator() {
        BObjectType type = ((BObjectType) $type$MapIterator);
        java.util.Map map = new java.util.LinkedHashMap();
        map.put("m", new BField(new BMapType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError })), "m", 1024));
        type.setFields(map);
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$MapIterator, new BFunctionType(new BType[] { new BMapType(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError })) }, (BType) BTypes.typeNull), 8388617));
        AttachedFunction[] functions = new AttachedFunction[1];
        functions[0] = new AttachedFunction("next", (BObjectType) $type$MapIterator, new BFunctionType(new BType[] {}, new BUnionType(new BType[] { $type$$anonType$0, BTypes.typeNull })), 8388619);
        type.setAttachedFunctions(functions);
    }
    
    /**
     * Same shape as $anonType$0, but this record is the one returned by $anonType$2's next().
     */
    public static void $populate$type$$anonType$1() {
        BRecordType type = ((BRecordType) $type$$anonType$1);
        java.util.Map map = new java.util.LinkedHashMap();
        map.put("value", new BField(new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }), "value", 257));
        type.setFields(map);
        type.restFieldType = null;
    }
    
    /**
     * $anonType$2 has no fields, and its only method, next(), returns $anonType$1 or ().
     */
    public static void $populate$type$$anonType$2() {
        BObjectType type = ((BObjectType) $type$$anonType$2);
        java.util.Map map = new java.util.LinkedHashMap();
        
        type.setFields(map);
        AttachedFunction[] functions = new AttachedFunction[1];
        functions[0] = new AttachedFunction("next", (BObjectType) $type$$anonType$2, new BFunctionType(new BType[] {}, new BUnionType(new BType[] { $type$$anonType$1, BTypes.typeNull })), 8388745);
        type.setAttachedFunctions(functions);
    }
    
    /**
     * Every instance must exist before any populate method reads another type's field, so creation
     * comes first.
     */
    public static void $createTypes() {
        
        $createTypeInstances();
        $populate$type$$anonType$0();
        $populate$type$MapIterator();
        $populate$type$$anonType$1();
        $populate$type$$anonType$2();
    }
    
    /**
     * Types are built before the value creator is registered, so createRecordValue and
     * createObjectValue see populated descriptors once lookups go through the registry.
     */
    public static void $currentModuleInit(Strand strand) {
        
        $createTypes();
        org.belmezo.jvm.values.ValueCreator.addValueCreator("ballerina/lang_map", new ___init());
    }
    
    /**
     * Stops this module before lang_annotations, the reverse of the init order in $moduleInit.
     * Both consumers share one scheduler, and a panic in the first is logged and returns, so the
     * second does not run.
     */
    public static void $moduleStop() {
        
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue mapStopFuture = scheduler.scheduleConsumer(new Object[1],
                                                           new FPValue<>(___init::$lambda$ballerina_lang_map__stop_, null), null);
        mapStopFuture.strand.frames = new Object[100];
        mapStopFuture.strand.scheduler.start();
        if (mapStopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(mapStopFuture.panic);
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
    
    /**
     * Resumable init. Case 0 builds types and registers the creator, case 1 creates the empty
     * annotation map, and every path that leaves the switch normally then runs annotation
     * processing.
     */
    public static Object ballerina_lang_map__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        // Resume from the frame saved when the strand last yielded
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_map__init_Frame frame = (ballerina_lang_map__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object $returnValue = null;
        AFTER_BREAK : {
            switch (state) {
                case 0:
                    $currentModuleInit(strand);
                    // A yield here leaves state at 0, so the saved frame reruns $currentModuleInit
                    // on resume.
                    if (strand.isYielded()) {
                        break AFTER_BREAK;
                    }
                case 1:
                    $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $returnValue = null;
                // States 2 to 7 skip creating the map and go straight to annotation processing,
                // while any larger state saves its frame again and returns null.
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    break;
                default:
                    break AFTER_BREAK;
            }
            // Seven calls in all: the any|error union twice, the anydata|error union, then the
            // four module types, each against the same annotation map.
            AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data), new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }));
            AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data), new BUnionType(new BType[] { BTypes.typeAny, BTypes.typeError }));
            AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data), new BUnionType(new BType[] { BTypes.typeAnydata, BTypes.typeError }));
            AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data), ___init.$type$$anonType$0);
            AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data), ___init.$type$MapIterator);
            AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data), ___init.$type$$anonType$1);
            AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data), ___init.$type$$anonType$2);
            
            return $returnValue;
        }
        // Save the state so the strand can continue here later
        ballerina_lang_map__init_Frame frame = new ballerina_lang_map__init_Frame();
        frame._0 = $returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returnValue;
    }
    
    /**
     * Every path returns null, since the only work is the cancel check and the frame protocol. A
     * frame is pushed only for a state above 5.
     */
    public static Object ballerina_lang_map__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_map__start_Frame frame = (ballerina_lang_map__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object $returnValue = null;
        switch (state) {
            case 0:
                $returnValue = null;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                ballerina_lang_map__start_Frame frame = new ballerina_lang_map__start_Frame();
                frame._0 = $returnValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return $returnValue;
        }
        return $returnValue;
    }
    
    /**
     * Like the start function but void: states 0 to 5 simply return, and anything higher saves a
     * frame first.
     */
    public static void ballerina_lang_map__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_map__stop_Frame frame = (ballerina_lang_map__stop_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object $returnValue = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                ballerina_lang_map__stop_Frame frame = new ballerina_lang_map__stop_Frame();
                frame._0 = $returnValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        
        return;
    }
    
    /**
     * lang_annotations is initialized before this module. While that call is running, state stays 0,
     * so a yield there reruns it on resume.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object value = null;
        int state = 0;
        boolean isError = false;
        if (strand.resumeIndex > 0) {
            // Frames form a stack. A callee that yields pushes its frame before this method pushes
            // its own, so on resume this frame is popped first and the callee then finds its own
            // beneath it. For example, the callee pushes at index 0 and this method at index 1;
            // resume pops 1 here and 0 in the callee.
            $moduleInitFrame frame = (($moduleInitFrame) strand.frames[--strand.resumeIndex]);
            value = frame._0;
            isError = frame._1;
            state = frame.state;
        }
        Object $returnValue = null;
        AFTER_BREAK : {
            switch (state) {
                case 0:
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                    if (strand.isYielded()) {
                        break AFTER_BREAK;
                    }
                case 1:
                    // State 1 is recorded before the call, so a yield inside
                    // ballerina_lang_map__init_ resumes here and calls it again, letting it pop
                    // its own frame.
                    state = 1;
                    value = ___init.ballerina_lang_map__init_(strand);
                    if (strand.isYielded()) {
                        break AFTER_BREAK;
                    }
                    // isError is saved in the frame, so a resume at state 2 decides the result
                    // without rechecking value's type.
                    isError = TypeChecker.checkIsType(value, BTypes.typeError);
                case 2:
                    // An error from the module's init function becomes the result
                    if (isError) {
                        $returnValue = value;
                    }
                    return $returnValue;
                // States 3 to 5 return null without looking at value.
                case 3:
                case 4:
                case 5:
                    return $returnValue;
                default: 
                    break AFTER_BREAK;
            }
        }
        // Reached on every yield and on any unknown state; the frame keeps value, isError and
        // state for the next call.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = $returnValue;
        frame._0 = value;
        frame._1 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returnValue;
    }
    
    /**
     * Same two-step state machine as $moduleInit, applied to the start functions: lang_annotations
     * start in state 0, this module's start in state 1, and an error result is returned as the
     * value.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object value = null;
        int state = 0;
        boolean isError = false;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = (($moduleStartFrame) strand.frames[--strand.resumeIndex]);
            value = frame._0;
            isError = frame._1;
            state = frame.state;
        }
        Object $returnValue = null;
        AFTER_BREAK : {
            switch (state) {
                case 0:
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                    if (strand.isYielded()) {
                        break AFTER_BREAK;
                    }
                case 1:
                    // As in $moduleInit, state 1 is stored before the call so that a yield resumes
                    // into this same call.
                    state = 1;
                    value = ___init.ballerina_lang_map__start_(strand);
                    if (strand.isYielded()) {
                        break AFTER_BREAK;
                    }
                    isError = TypeChecker.checkIsType(value, BTypes.typeError);
                case 2:
                    // An error from the module's start function becomes the result
                    if (isError) {
                        $returnValue = value;
                    }
                    return $returnValue;
                case 3:
                case 4:
                case 5:
                    return $returnValue;
                default: 
                    break AFTER_BREAK;
            }
        }
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = $returnValue;
        frame._0 = value;
        frame._1 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returnValue;
    }
}
