/*
 * Sets up and runs the lang.annotations module: it builds the module's record and error types,
 * registers itself as the creator that turns record names into map values, and drives init and
 * start on scheduled strands. main runs $moduleInit and then $moduleStart, each through its own
 * future, and stops early if init panics. Every strand function follows one pattern: check
 * cancellation, pop a saved frame to recover its switch marker, run the chosen case, and push a
 * new frame when it has to pause. The static type fields must be filled by $createTypes before any
 * record value is created.
 */
package ballerina.lang_annotations;

import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BErrorType;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BRecordType;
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
     * Filled by $createTypes; createRecordValue passes these into the value constructors, so they
     * stay null until module init has run.
     */
    public static BType $type$ArgsData;
    public static BType $type$$anonType$builtin$0;
    public static BType $type$error;

    /**
     * Starts null and is set to an empty map<any> by case 1 of ballerina_lang_annotations__init_
     * before the annotation pass reads it.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    /**
     * Maps each record name to its value class; the constructor runs that record's initializer, so
     * an ArgsData value comes back with its default args already stored. Any other name throws
     * BLangRuntimeException.
     */
    @Override
    public MapValue createRecordValue(String recordName) {
        switch (recordName) {
            case "ArgsData":
                return new $value$ArgsData($type$ArgsData);
            case "$anonType$builtin$0":
                return new $value$_anonType_builtin_0($type$$anonType$builtin$0);
            default:
                throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }

    @Override
    public ObjectValue createObjectValue(String objName, Scheduler scheduler, Strand parent, Map properties,
                                         Object[] args) {
        // The switch has only a default branch, so every objName throws.
        switch (objName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + objName);
        }
    }

    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The lambda reads its Strand from params[0], so a one-slot argument array is enough.
        FutureValue future = scheduler
                .scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, null), null,
                                  BTypes.typeAny);
        // The strand keeps saved frames here, pushing with resumeIndex++ and popping with
        // --resumeIndex, so nesting deeper than 100 saved frames would not fit.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        // A panic in init reports the error and returns before $moduleStart is scheduled and
        // before the listeners are stopped.
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // Start runs only after init's future has been checked, through a new future from the same
        // scheduler.
        future = scheduler
                .scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null), null,
                                  BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        LaunchUtils.stopListeners(false);
    }

    public static Object $lambda$$moduleInit$(Object[] params) {
        return ___init.$moduleInit((Strand) params[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] params) {
        return ___init.$moduleStart((Strand) params[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] params) {
        ___init.ballerina_lang_annotations__stop_((Strand) params[0]);
    }

    /**
     * All three type objects exist before any is populated, because $populate$type$error links
     * $type$error to the anonymous record instance and would otherwise read null.
     */
    public static void $createTypeInstances() {
        $type$ArgsData = new BRecordType("ArgsData", new BPackage("ballerina", "lang.annotations", ""), 0, true);
        $type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0",
                new BPackage("ballerina", "lang.annotations", ""), 1, false);
        $type$error = new BErrorType("error", new BPackage("ballerina", "lang.annotations", ""), BTypes.typeString);
    }

    /**
     * ArgsData gets a single field, args, typed as the same string array that $value$ArgsData
     * stores as its default, and restFieldType is left null.
     */
    public static void $populate$type$ArgsData() {
        BRecordType recordType = (BRecordType) $type$ArgsData;
        final LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("args", new BField(new BArrayType(BTypes.typeString, -1), "args", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    /**
     * The anonymous record declares message as a string and cause as an error, and its rest fields
     * may hold anydata or error values; it becomes the detail type of $type$error.
     */
    public static void $populate$type$$anonType$builtin$0() {
        BRecordType recordType = (BRecordType) $type$$anonType$builtin$0;
        final LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("message", new BField(BTypes.typeString, "message", 8193));
        fields.put("cause", new BField(BTypes.typeError, "cause", 8193));
        recordType.setFields(fields);
        recordType.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$error() {
        ((BErrorType) $type$error).setDetailType($type$$anonType$builtin$0);
    }

    /**
     * Creation comes first and the error population comes last, since the error type needs the
     * anonymous record instance to exist.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$ArgsData();
        $populate$type$$anonType$builtin$0();
        $populate$type$error();
    }

    /**
     * Types are built before registration because the registered creator hands them to the value
     * constructors; the key "ballerina/lang_annotations" is how ValueCreator finds this instance.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina/lang_annotations", new ___init());
    }

    /**
     * Runs the stop function on its own scheduler and future; a panic is only logged, and no
     * result is read because the stop lambda returns nothing.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue future = scheduler
                .scheduleConsumer(new Object[1],
                        new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
    }

    /**
     * Case 0 builds the types and registers the creator. If the strand yielded there, the frame is
     * saved with marker still 0, so a resumed call repeats case 0. Otherwise control falls through
     * to case 1, which creates the empty map for $annotation_data, and then on into the annotation
     * pass.
     */
    public static void ballerina_lang_annotations__init_(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int marker = 0;

        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            ballerina_lang_annotations__init_Frame frame = (ballerina_lang_annotations__init_Frame) strand.frames[--strand.resumeIndex];
            marker = frame.state;
        }

        Object value = null;

        switch (marker) {
            case 0:
                $currentModuleInit(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 1:
                $annotation_data = new MapValueImpl<String, Object>(
                        new BMapType(BTypes.typeAny));
            // Markers 2 to 7 skip map creation and go straight to the annotation pass, which uses
            // whatever $annotation_data already holds.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Each call pairs the shared annotation map with one type; this path ends in
                // return, so no frame is saved.
                AnnotationUtils.processAnnotations($annotation_data, $type$ArgsData);
                AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$builtin$0);
                AnnotationUtils.processAnnotations($annotation_data, BTypes.typeError);
                return;
            // Only a marker outside 0 to 7, or a yield in case 0, reaches the frame save below.
            default:
                break;
        }

        ballerina_lang_annotations__init_Frame frame = new ballerina_lang_annotations__init_Frame();
        frame._0 = value;
        frame.state = marker;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Does nothing beyond the cancellation check and frame handling: markers 0 to 5 return at
     * once, and only other markers push a frame.
     */
    public static void ballerina_lang_annotations__start_(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int marker = 0;

        if (strand.resumeIndex > 0) {
            ballerina_lang_annotations__start_Frame frame = (ballerina_lang_annotations__start_Frame) strand.frames[--strand.resumeIndex];
            marker = frame.state;
        }

        Object value = null;

        switch (marker) {
            case 0:
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                ballerina_lang_annotations__start_Frame frame = new ballerina_lang_annotations__start_Frame();
                frame._0 = value;
                frame.state = marker;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * Same shape as the start function; $moduleStop runs it through its lambda.
     */
    public static void ballerina_lang_annotations__stop_(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int marker = 0;

        if (strand.resumeIndex > 0) {
            ballerina_lang_annotations__stop_Frame frame = (ballerina_lang_annotations__stop_Frame) strand.frames[--strand.resumeIndex];
            marker = frame.state;
        }

        Object value = null;

        switch (marker) {
            case 0:
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                ballerina_lang_annotations__stop_Frame frame = new ballerina_lang_annotations__stop_Frame();
                frame._0 = value;
                frame.state = marker;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * Always returns null. Frames stack in call order: from resumeIndex 0, a yield inside init
     * leaves init's frame at frames[0] and this one at frames[1]. Popping with --resumeIndex from
     * 2 reads frames[1] here first, and case 0 then calls init again, which reads frames[0].
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int marker = 0;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            marker = frame.state;
        }
        Object ret = null;
        switch (marker) {
            case 0:
                ballerina_lang_annotations__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
            // Falling into case 1 returns null without saving a frame; any marker other than 0 or
            // 1 skips the switch and pushes a frame.
            case 1:
                return ret;
        }
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = ret;
        frame.state = marker;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Mirrors $moduleInit, calling the start function instead; it too always returns null.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int marker = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            marker = frame.state;
        }
        Object ret = null;
        switch (marker) {
            case 0:
                ballerina_lang_annotations__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 1:
                return ret;
        }
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = ret;
        frame.state = marker;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
}
