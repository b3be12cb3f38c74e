/*
 * Sets up the lang.__internal module at run time. It builds the type descriptors for the IntRange
 * object and its anonymous record and object types, registers an instance of this class as the
 * value creator that builds them by name, and runs the module's init, start and stop functions on
 * scheduler strands. main runs $moduleInit and then $moduleStart, each on a fresh strand.
 * $moduleInit first initialises the lang.annotations module, then runs this module's init, which
 * creates the types, registers the creator and fills the shared $annotation_data map. Each module
 * function is a resumable state machine: when the strand yields, the function pushes a frame
 * holding its state and locals onto strand.frames, and a later call pops that frame to resume at
 * the same case.
 */
package ballerina.lang___internal;

import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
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

public class ___init extends org.belmezo.jvm.values.ValueCreator {

    /**
     * Type descriptors are held in static fields so that record values, object values, annotation
     * processing and int_range all read the same instances; they are null until
     * $createTypeInstances runs.
     */
    public static BType $type$$anonType$0;

    public static BType $type$$anonType$1;

    /**
     * The object type used by createObjectValue and by int_range.createIntRange.
     */
    public static BType $type$IntRange;

    public static BType $type$$anonType$2;

    public static BType $type$$anonType$3;

    /**
     * Created in state 1 of module init and passed to processAnnotations for every type; it is
     * null before that point.
     */
    public static MapValue $annotation_data;

    public static final BLock $lock$annotation_data = new BLock();

    /**
     * Picks the record class by type name and builds a value bound to the matching static
     * descriptor, so $createTypes must already have run. Any other name, including the two object
     * types, ends in a BLangRuntimeException.
     */
    @Override
    public MapValue createRecordValue(String name) {
        switch (name) {
            case "$anonType$0": return new $value$_anonType_0($type$$anonType$0);
            case "$anonType$1": return new $value$_anonType_1($type$$anonType$1);
            case "$anonType$2": return new $value$_anonType_2($type$$anonType$2);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Only IntRange can be created. Its __init runs on a new Strand built from the scheduler, the
     * calling strand and the properties, with args passed through unchanged. An ErrorValue
     * returned by __init is thrown rather than returned, so the caller gets either an initialised
     * object or an exception.
     */
    @Override
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand, Map properties, Object[] args) {
        switch (name) {
            case "IntRange": {
                        ObjectValue objectValue = new $value$IntRange((BObjectType) $type$IntRange);
                        Object result = objectValue.call(new Strand(scheduler, strand, properties), "__init", args);
                        if (result instanceof ErrorValue) {
                            throw (ErrorValue) result;
                        }
                        return objectValue;
                    }
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public static boolean serviceEPAvailable = false;

    /**
     * Program entry: reads configuration from the command-line arguments, starts listeners and
     * installs the shutdown hook before any module code runs.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        java.lang.Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The lambdas cast params[0] to Strand, so the one-slot array passed here must carry the
        // strand by the time the function runs.
        FutureValue future = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // Room for 100 saved frames: each yield pushes one frame at frames[resumeIndex++], so a
        // deeper chain of suspended calls would index past the array.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        // On a panic during init, the panic is reported and main returns at once, so module start
        // never runs and stopListeners is not reached.
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result); 
        // Start is scheduled only after init has finished without a panic, so init always
        // completes before start begins.
        future = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result); 
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapters with the single Object[] signature that FPValue takes; each forwards the strand in
     * params[0] to the real function.
     */
    public static Object $lambda$$moduleInit$(Object[] params) {
        return $moduleInit((Strand) params[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] params) {
        return $moduleStart((Strand) params[0]);
    }

    /**
     * The stop adapters return nothing, which matches the scheduleConsumer calls in $moduleStop.
     */
    public static void $lambda$ballerina_lang___internal__stop_(Object[] params) {
        ballerina_lang___internal__stop_((Strand) params[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] params) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) params[0]);
    }

    /**
     * Creates all descriptors empty before any is populated. The populate methods refer to each
     * other's types: IntRange.next returns a union containing $anonType$0, and $anonType$3.next
     * returns one containing $anonType$2, so those types must already exist when the unions are
     * built.
     */
    public static void $createTypeInstances() {
        $type$$anonType$0 = new BRecordType("$anonType$0", new BPackage("ballerina", "lang.__internal", ""), 1,
                true);
        $type$$anonType$1 = new BRecordType("$anonType$1", new BPackage("ballerina", "lang.__internal", ""), 1,
                true);
        $type$IntRange = new BObjectType("IntRange", new BPackage("ballerina", "lang.__internal", ""), 0);
        $type$$anonType$2 = new BRecordType("$anonType$2", new BPackage("ballerina", "lang.__internal", ""), 1,
                true);
        $type$$anonType$3 = new BObjectType("$anonType$3", new BPackage("ballerina", "lang.__internal", ""), 4097);
    }

    /**
     * Gives the record a single int field named value and a null rest field type.
     */
    public static void $populate$type$$anonType$0() {
        BRecordType recordType = (BRecordType) $type$$anonType$0;
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<String, BField>();
        fields.put("value", new BField(BTypes.typeInt, "value", 257));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    /**
     * Same single int value field as $anonType$0, but built as a separate descriptor instance.
     */
    public static void $populate$type$$anonType$1() {
        BRecordType recordType = (BRecordType) $type$$anonType$1;
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<String, BField>();
        fields.put("value", new BField(BTypes.typeInt, "value", 257));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    /**
     * IntRange has three int fields, iStart, iEnd and iCurrent, stored in a LinkedHashMap so their
     * declared order is kept. Its initializer takes two ints and returns nil, hasNext returns
     * boolean, and next returns $anonType$0 or nil.
     */
    public static void $populate$type$IntRange() {
        BObjectType objectType = (BObjectType) $type$IntRange;
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<String, BField>();
        fields.put("iStart", new BField(BTypes.typeInt, "iStart", 1024));
        fields.put("iEnd", new BField(BTypes.typeInt, "iEnd", 1024));
        fields.put("iCurrent", new BField(BTypes.typeInt, "iCurrent", 1024));
        objectType.setFields(fields);
        objectType.setInitializer(
                new AttachedFunction("__init", (BObjectType) $type$IntRange,
                        new BFunctionType(new BType[] { BTypes.typeInt, BTypes.typeInt }, BTypes.typeNull),
                        8388617));
        objectType.setAttachedFunctions(new AttachedFunction[] {
                new AttachedFunction("hasNext", (BObjectType) $type$IntRange,
                        new BFunctionType(new BType[0], BTypes.typeBoolean), 8388617),
                new AttachedFunction("next", (BObjectType) $type$IntRange,
                        new BFunctionType(new BType[0], new BUnionType(
                                new BType[] { $type$$anonType$0, BTypes.typeNull })), 8388617) });
    }

    /**
     * Same shape as the other records; this descriptor is the non-nil result type of
     * $anonType$3.next.
     */
    public static void $populate$type$$anonType$2() {
        BRecordType recordType = (BRecordType) $type$$anonType$2;
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<String, BField>();
        fields.put("value", new BField(BTypes.typeInt, "value", 257));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    /**
     * An object type with no fields and a single method, next, returning $anonType$2 or nil.
     */
    public static void $populate$type$$anonType$3() {
        BObjectType objectType = (BObjectType) $type$$anonType$3;
        java.util.Map<String, BField> fields = new java.util.LinkedHashMap<String, BField>();
        objectType.setFields(fields);
        objectType.setAttachedFunctions(new AttachedFunction[] { new AttachedFunction("next", (BObjectType) $type$$anonType$3,
                new BFunctionType(new BType[0], new BUnionType(new BType[] { $type$$anonType$2, BTypes.typeNull })),
                8388745) });
    }

    /**
     * Every instance is created before any populate method runs, because populating IntRange and
     * $anonType$3 reads other descriptors that would otherwise still be null.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$$anonType$0();
        $populate$type$$anonType$1();
        $populate$type$IntRange();
        $populate$type$$anonType$2();
        $populate$type$$anonType$3();
    }

    /**
     * Types are built before the value creator is registered under ballerina/lang___internal, so
     * any later createRecordValue or createObjectValue call finds populated descriptors.
     */
    public static void $currentModuleInit(Strand $ballerina_strand) {
        
        $createTypes();
        org.belmezo.jvm.values.ValueCreator.addValueCreator("ballerina/lang___internal", new ___init());
    }

    /**
     * Runs this module's stop and then lang.annotations' stop, the reverse of the init order in
     * $moduleInit, each on its own strand of a separate scheduler. A panic in the first stop is
     * only logged through silentlyLogBadSad, and the second stop is then skipped; nothing is
     * thrown to the caller.
     */
    public static void $moduleStop() {
        Scheduler $ballerina_scheduler = new Scheduler(1, false);
        FutureValue $ballerina_future_value = $ballerina_scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_lang___internal__stop_, null), null);
        $ballerina_future_value.strand.frames = new Object[100];
        $ballerina_future_value.strand.scheduler.start();
        if ($ballerina_future_value.panic != null) {
            RuntimeUtils.silentlyLogBadSad($ballerina_future_value.panic);
            return;
        }
        $ballerina_future_value = $ballerina_scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        $ballerina_future_value.strand.frames = new Object[100];
        $ballerina_future_value.strand.scheduler.start();
        if ($ballerina_future_value.panic != null) {
            RuntimeUtils.silentlyLogBadSad($ballerina_future_value.panic);
            return;
        }
    }

    /**
     * Module init as a resumable state machine. State 0 builds the types and registers the value
     * creator, state 1 creates $annotation_data as an empty map of any-typed values, and state 7
     * runs annotation processing on all five types and returns null. A restored state from 2 to 6
     * falls into the same processing.
     */
    public static java.lang.Object ballerina_lang___internal__init_(Strand $ballerina_strand) {
        $ballerina_strand.updateChannelDetails(new ChannelDetails[0]);
        if ($ballerina_strand.cancel)
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        int $ballerina_state = 0;
        // Resume from the frame saved when the strand last yielded.
        if ($ballerina_strand.resumeIndex > 0) {
            // Popping with --resumeIndex mirrors the resumeIndex++ used when saving, so frames are
            // consumed last in, first out.
            ballerina_lang___internal__init_Frame $ballerina_frame = (ballerina_lang___internal__init_Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            $ballerina_state = $ballerina_frame.state;
        }
        java.lang.Object $ballerina_result = null;
        switch ($ballerina_state) {
            case 0:
                $ballerina_state = 0;
                // If the strand yielded inside this call, the state stays 0 and the switch breaks
                // to save a frame, so resuming runs $currentModuleInit again.
                $currentModuleInit($ballerina_strand);
                if (!($ballerina_strand.isYielded()))
                    $ballerina_state = 1;
                else
                    break;
            case 1:
                // The map must exist before state 7, which passes it to processAnnotations for
                // each type.
                $annotation_data = new MapValueImpl<>(new BMapType(org.belmezo.jvm.types.BTypes.typeAny));
                $ballerina_result = null;
                $ballerina_state = 7;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$0);
                AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$1);
                AnnotationUtils.processAnnotations($annotation_data, $type$IntRange);
                AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$2);
                AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$3);
                return $ballerina_result;
        }
        // Save the frame so the strand can resume here.
        ballerina_lang___internal__init_Frame $ballerina_frame = new ballerina_lang___internal__init_Frame();
        // Only the result and the state are kept, because this function has no other locals to
        // restore.
        $ballerina_frame._0 = $ballerina_result;
        $ballerina_frame.state = $ballerina_state;
        $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
        return $ballerina_result;
    }

    /**
     * Module start does no work of its own: states 0 to 5 fall through to a break, and the
     * function returns null. The default branch, which saves a frame, is taken only when a
     * restored frame carries a state outside 0 to 5.
     */
    public static java.lang.Object ballerina_lang___internal__start_(Strand $ballerina_strand) {
        $ballerina_strand.updateChannelDetails(new ChannelDetails[0]);
        if ($ballerina_strand.cancel)
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        int $ballerina_state = 0;
        if ($ballerina_strand.resumeIndex > 0) {
            ballerina_lang___internal__start_Frame $ballerina_frame = (ballerina_lang___internal__start_Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            $ballerina_state = $ballerina_frame.state;
        }
        java.lang.Object $ballerina_result = null;
        switch ($ballerina_state) {
            case 0:
                $ballerina_result = null;
                $ballerina_state = 1;
            case 1:
            case 2:
            case 3:
            case 4:
                $ballerina_state = 5;
            case 5:
                break;
            default:
                ballerina_lang___internal__start_Frame $ballerina_frame = new ballerina_lang___internal__start_Frame();
                $ballerina_frame._0 = $ballerina_result;
                $ballerina_frame.state = $ballerina_state;
                $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
                return $ballerina_result;
        }
        return $ballerina_result;
    }

    /**
     * Same shape as the start function but returns nothing; a restored state outside 0 to 5 is
     * saved back onto the strand.
     */
    public static void ballerina_lang___internal__stop_(Strand $ballerina_strand) {
        $ballerina_strand.updateChannelDetails(new ChannelDetails[0]);
        if ($ballerina_strand.cancel)
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        int $ballerina_state = 0;
        if ($ballerina_strand.resumeIndex > 0) {
            ballerina_lang___internal__stop_Frame $ballerina_frame = (ballerina_lang___internal__stop_Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            $ballerina_state = $ballerina_frame.state;
        }
        java.lang.Object $ballerina_result = null;
        switch ($ballerina_state) {
            case 0:
                $ballerina_state = 1;
            case 1:
            case 2:
            case 3:
            case 4:
                $ballerina_state = 5;
            case 5:
                break;
            default:
                ballerina_lang___internal__stop_Frame $ballerina_frame = new ballerina_lang___internal__stop_Frame();
                $ballerina_frame._0 = $ballerina_result;
                $ballerina_frame.state = $ballerina_state;
                $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
                return;
        }
    }

    /**
     * Initialises lang.annotations first, then this module, checking for a yield after each call.
     * Resuming works because the callee pushes its frame before this method pushes its own. This
     * method therefore pops first, and the callee's frame is on top when the callee is called
     * again.
     */
    public static java.lang.Object $moduleInit(Strand $ballerina_strand) {
        $ballerina_strand.updateChannelDetails(new ChannelDetails[0]);
        if ($ballerina_strand.cancel)
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        java.lang.Object value = null;
        boolean isError = false;
        int $ballerina_state = 0;
        if ($ballerina_strand.resumeIndex > 0) {
            $moduleInitFrame $ballerina_frame = ($moduleInitFrame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            value = $ballerina_frame._0;
            isError = $ballerina_frame._1;
            $ballerina_state = $ballerina_frame.state;
        }
        java.lang.Object $ballerina_return_value = null;
        switch ($ballerina_state) {
            case 0:
                $ballerina_state = 0;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_($ballerina_strand);
                if (!($ballerina_strand.isYielded()))
                    $ballerina_state = 1;
                else
                    break;
            case 1:
                $ballerina_state = 1;
                value = ballerina_lang___internal__init_($ballerina_strand);
                if (!($ballerina_strand.isYielded())) {
                    $ballerina_state = 2;
                    // checkIsType decides whether the init result is an error. For example, an
                    // error value gives isError true and is returned from state 2, while null
                    // gives false and state 2 returns null.
                    isError = TypeChecker.checkIsType(value, org.belmezo.jvm.types.BTypes.typeError);
                } else
                    break;
            case 2:
                // Only an error result of the module init is returned.
                if (!isError) {
                    return $ballerina_return_value;
                }
                $ballerina_return_value = value;
                $ballerina_state = 3;
            case 3:
                return $ballerina_return_value;
            // States 3 to 5 only return the stored value; they are reached when a restored frame
            // carries them.
            case 4:
                return $ballerina_return_value;
            case 5:
                return $ballerina_return_value;
        }
        $moduleInitFrame $ballerina_frame = new $moduleInitFrame();
        $ballerina_frame._ret = $ballerina_return_value;
        $ballerina_frame._0 = value;
        $ballerina_frame._1 = isError;
        $ballerina_frame.state = $ballerina_state;
        $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
        return $ballerina_return_value;
    }

    /**
     * Runs lang.annotations start and then this module's start in the same way as $moduleInit. A
     * non-error result is dropped and null returned; an error result is returned to main, which
     * passes it to handleRuntimeReturnValues.
     */
    public static java.lang.Object $moduleStart(Strand $ballerina_strand) {
        $ballerina_strand.updateChannelDetails(new ChannelDetails[0]);
        if ($ballerina_strand.cancel)
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        java.lang.Object value = null;
        boolean isError = false;
        int $ballerina_state = 0;
        if ($ballerina_strand.resumeIndex > 0) {
            $moduleStartFrame $ballerina_frame = ($moduleStartFrame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            value = $ballerina_frame._0;
            isError = $ballerina_frame._1;
            $ballerina_state = $ballerina_frame.state;
        }
        java.lang.Object $ballerina_return_value = null;
        switch ($ballerina_state) {
            case 0:
                $ballerina_state = 0;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_($ballerina_strand);
                if (!($ballerina_strand.isYielded()))
                    $ballerina_state = 1;
                else
                    break;
            case 1:
                $ballerina_state = 1;
                value = ballerina_lang___internal__start_($ballerina_strand);
                if (!($ballerina_strand.isYielded())) {
                    $ballerina_state = 2;
                    isError = TypeChecker.checkIsType(value, org.belmezo.jvm.types.BTypes.typeError);
                } else
                    break;
            case 2:
                // Only an error result of the module start is returned.
                if (!isError) {
                    return $ballerina_return_value;
                }
                $ballerina_return_value = value;
                $ballerina_state = 3;
            case 3:
                return $ballerina_return_value;
            case 4:
                return $ballerina_return_value;
            case 5:
                return $ballerina_return_value;
        }
        // Reached only when a call yielded; the frame keeps value and isError so the call resumes
        // at the saved state with both restored.
        $moduleStartFrame $ballerina_frame = new $moduleStartFrame();
        $ballerina_frame._ret = $ballerina_return_value;
        $ballerina_frame._0 = value;
        $ballerina_frame._1 = isError;
        $ballerina_frame.state = $ballerina_state;
        $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
        return $ballerina_return_value;
    }
}
