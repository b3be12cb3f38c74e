/*
 * Sets up the lang.array module at run time. It builds the module's record and object type
 * descriptors and registers a value creator, so the runtime can make those records and the
 * ArrayIterator object by name. It also drives module init, start and stop through resumable
 * state-machine methods. main schedules $moduleInit and then $moduleStart on one Scheduler and
 * stops at the first panic. A shutdown hook runs $moduleStop, which schedules this module's stop
 * and then the annotations module's stop. Descriptors are static fields that must all exist before
 * any is populated, because populated members refer to other descriptors.
 */
package ballerina.lang_array;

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
import org.belmezo.jvm.types.BArrayType;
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
import org.belmezo.jvm.values.ValueCreator;

/**
 * A ValueCreator subclass that $currentModuleInit registers under "ballerina/lang_array". Its two
 * factory methods choose what to build by switching on a type-name string.
 */
public class ___init extends ValueCreator {

    /**
     * Record descriptor, null until $createTypeInstances runs. It is the record half of the type
     * returned by ArrayIterator's next.
     */
    public static BType $type$$anonType$0;

    public static BType $type$ArrayIterator;

    /**
     * Record descriptor used as the record half of the type returned by $anonType$2's next.
     */
    public static BType $type$$anonType$1;

    public static BType $type$$anonType$2;

    /**
     * Replaced by a new map of any on each run of ballerina_lang_array__init_, then passed to
     * AnnotationUtils.processAnnotations once for each type.
     */
    public static MapValue $annotation_data;

    public static final BLock $lock$annotation_data = new BLock();

    public static boolean serviceEPAvailable = false;

    public ___init() {
        super();
    }

    /**
     * Only "$anonType$0" and "$anonType$1" build a record here. Any other name, including
     * "ArrayIterator" or "$anonType$2", leaves the switch and throws BLangRuntimeException.
     */
    public MapValue createRecordValue(String method) {
        switch (method) {
            case "$anonType$0":
                return new $value$_anonType_0($type$$anonType$0);
            case "$anonType$1":
                return new $value$_anonType_1($type$$anonType$1);
        }
        throw new BLangRuntimeException(("No such field or method: " + method));
    }

    /**
     * The object is built with its descriptor first, then its __init runs on a new Strand made
     * from the scheduler, the caller's strand and the properties, with Args passed through. An
     * ErrorValue returned by __init is thrown rather than returned, so callers only ever get
     * objects whose __init succeeded. Any name other than "ArrayIterator" throws
     * BLangRuntimeException.
     */
    public ObjectValue createObjectValue(String method, Scheduler scheduler, Strand strand, Map<String, Object> properties, Object... Args) {
        switch (method) {
            case "ArrayIterator":
                ObjectValue objVal = new $value$ArrayIterator((BObjectType) $type$ArrayIterator);
                Object returnVal = objVal.call((new Strand(scheduler, strand, properties)), "__init", Args);
                if (returnVal instanceof ErrorValue) {
                    throw (ErrorValue) returnVal;
                }
                return objVal;
        }
        throw new BLangRuntimeException(("No such field or method: " + method));
    }

    /**
     * Runs the module as a program: it reads configuration from args, starts listeners, registers
     * the shutdown hook, then runs init and start in turn. Each phase's strand gets a 100-slot
     * frames array for saving resumable frames, and start() runs the scheduler before the future
     * is examined. A panic in init is reported and start is skipped, so listeners are stopped only
     * when both phases finish without a panic.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        Runtime.getRuntime().addShutdownHook(new ___init.SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The lambda reads its strand from args[0] of this one-slot argument array.
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        } else {
            RuntimeUtils.handleRuntimeReturnValues(future.result);
        }
        // Reached only when init finished without a panic. The same future variable is reused for
        // the second phase.
        future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        } else {
            RuntimeUtils.handleRuntimeReturnValues(future.result);
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapters with the Object[] shape that FPValue takes. Each one casts args[0] to a Strand and
     * forwards the call.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit(((Strand) (args[0])));
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart(((Strand) (args[0])));
    }

    public static void $lambda$ballerina_lang_array__stop_(Object[] args) {
        ballerina_lang_array__stop_(((Strand) (args[0])));
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_(((Strand) (args[0])));
    }

    /**
     * Creates bare descriptors only; the $populate methods add fields and functions afterwards.
     * Those methods need all four instances in place, because the next functions name record
     * descriptors in their return types.
     */
    public static void $createTypeInstances() {
        $type$$anonType$0 = new BRecordType("$anonType$0", new BPackage("ballerina", "lang.array", ""), 1, true);
        $type$ArrayIterator = new BObjectType("ArrayIterator", new BPackage("ballerina", "lang.array", ""), 0);
        $type$$anonType$1 = new BRecordType("$anonType$1", new BPackage("ballerina", "lang.array", ""), 1, true);
        $type$$anonType$2 = new BObjectType("$anonType$2", new BPackage("ballerina", "lang.array", ""), 4097);
    }

    /**
     * One field, value, of type any|error. Setting restFieldType to null leaves the record with no
     * rest field type.
     */
    public static void $populate$type$$anonType$0() {
        BRecordType obj = (BRecordType) $type$$anonType$0;
        Map<String, BField> fields = new LinkedHashMap<String, BField>();
        BField bField;
        bField = new BField(new BUnionType(new BType[]{ BTypes.typeAny, BTypes.typeError }), "value", 257);
        fields.put("value", bField);
        obj.setFields(fields);
        obj.restFieldType = null;
    }

    public static void $populate$type$ArrayIterator() {
        BObjectType obj = (BObjectType) $type$ArrayIterator;
        Map<String, BField> fields = new LinkedHashMap<String, BField>();
        BField bField;
        // Field m has the same (any|error)[] type as the one parameter of __init.
        bField = new BField(new BArrayType(new BUnionType(new BType[]{ BTypes.typeAny, BTypes.typeError }), -1), "m", 1024);
        fields.put("m", bField);
        obj.setFields(fields);
        // Re-reads the same static field, so obj is still the same descriptor.
        obj = (BObjectType) $type$ArrayIterator;
        // __init takes one (any|error)[] argument and returns nil. createObjectValue calls this
        // function by its name, "__init".
        obj.setInitializer(new AttachedFunction("__init", (BObjectType) $type$ArrayIterator, new BFunctionType(new BType[]{ new BArrayType(new BUnionType(new BType[]{ BTypes.typeAny, BTypes.typeError }), -1) }, BTypes.typeNull), 0x800009));
        // next takes no arguments and returns $anonType$0 or nil. This only works because
        // $createTypeInstances has already made $anonType$0.
        obj.setAttachedFunctions(new AttachedFunction[]{ new AttachedFunction("next", (BObjectType) $type$ArrayIterator, new BFunctionType(new BType[]{  }, new BUnionType(new BType[]{ $type$$anonType$0, BTypes.typeNull })), 0x80000B) });
    }

    /**
     * Same shape as $anonType$0 (one any|error value field and no rest field type), but it is a
     * separate descriptor object.
     */
    public static void $populate$type$$anonType$1() {
        BRecordType obj = (BRecordType) $type$$anonType$1;
        Map<String, BField> fields = new LinkedHashMap<String, BField>();
        BField bField;
        bField = new BField(new BUnionType(new BType[]{ BTypes.typeAny, BTypes.typeError }), "value", 257);
        fields.put("value", bField);
        obj.setFields(fields);
        obj.restFieldType = null;
    }

    /**
     * No fields and a single next function returning $anonType$1 or nil. createObjectValue has no
     * case for this type, so it cannot be built by name.
     */
    public static void $populate$type$$anonType$2() {
        BObjectType obj = (BObjectType) $type$$anonType$2;
        Map<String, BField> fields = new LinkedHashMap<String, BField>();
        obj.setFields(fields);
        obj.setAttachedFunctions(new AttachedFunction[]{ new AttachedFunction("next", (BObjectType) $type$$anonType$2, new BFunctionType(new BType[]{  }, new BUnionType(new BType[]{ $type$$anonType$1, BTypes.typeNull })), 0x800089) });
    }

    /**
     * Every instance is created before any is populated, so references between descriptors point
     * at real objects rather than null.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$$anonType$0();
        $populate$type$ArrayIterator();
        $populate$type$$anonType$1();
        $populate$type$$anonType$2();
    }

    /**
     * Types are built before the creator is registered, so any value made through it already has
     * populated descriptors.
     */
    public static void $currentModuleInit(Strand st) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina/lang_array", new ___init());
    }

    /**
     * Runs on the shutdown-hook thread with its own Scheduler. This module stops first and the
     * annotations module second, the reverse of init order. A panic in the first stop goes to
     * RuntimeUtils.silentlyLogBadSad, and the second stop is then skipped.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue future = scheduler.scheduleConsumer(new Object[1], new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_array__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1], new FPValue<Object[], Object>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
    }

    /**
     * Module init body written as a resumable state machine. When the strand has saved frames, the
     * top one is popped and its state picks the case to resume at. Cases fall through, so a fresh
     * run goes 0, then 1, then 2 to 7. That builds the types and registers the creator, makes a
     * new $annotation_data, runs the annotation passes and returns null.
     */
    public static Object ballerina_lang_array__init_(Strand st) {
        st.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand fails here before any state is read or changed.
        if (st.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (st.resumeIndex > 0) {
            ballerina_lang_array__init_Frame f = (ballerina_lang_array__init_Frame) st.frames[--st.resumeIndex];
            state = f.state;
        }
        switch (state) {
            case 0:
                state = 0;
                ___init.$currentModuleInit(st);
                // If the strand yielded, breaking out of the switch saves a frame with state 0, so
                // a resumed run repeats $currentModuleInit.
                if (st.isYielded()) {
                    break;
                }
            case 1:
                int step = 1;
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                ret = null;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Every call passes the same map with one type. The first three pass union types
                // built on the spot, and the rest pass the module's four descriptors.
                AnnotationUtils.processAnnotations(___init.$annotation_data, new BUnionType(new BType[]{ BTypes.typeAny, BTypes.typeError }));
                AnnotationUtils.processAnnotations(___init.$annotation_data, new BUnionType(new BType[]{ BTypes.typeAny, BTypes.typeError }));
                AnnotationUtils.processAnnotations(___init.$annotation_data, new BUnionType(new BType[]{ BTypes.typeAnydata, BTypes.typeError }));
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$$anonType$0);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$ArrayIterator);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$$anonType$1);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$$anonType$2);
                return null;
        }
        // The strand yielded or the state is unknown: keep the frame for resuming.
        ballerina_lang_array__init_Frame f = new ballerina_lang_array__init_Frame();
        // The caller sees st.isYielded() and suspends; on resume this frame is popped again at the
        // top of the method.
        f._0 = ret;
        f.state = state;
        st.frames[st.resumeIndex++] = f;
        return null;
    }

    /**
     * The start body does no work. State 0 falls into case 1 and breaks, so a fresh run returns
     * null. Only a popped frame with a state outside 0 to 5 reaches default, which pushes a new
     * frame with that state and returns null.
     */
    public static Object ballerina_lang_array__start_(Strand st) {
        st.updateChannelDetails(new ChannelDetails[0]);
        if (st.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (st.resumeIndex > 0) {
            ballerina_lang_array__start_Frame f = (ballerina_lang_array__start_Frame) st.frames[--st.resumeIndex];
            state = f.state;
        }
        switch (state) {
            case 0:
                ret = null;
                int step = 0;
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
                ballerina_lang_array__start_Frame f = new ballerina_lang_array__start_Frame();
                f._0 = ret;
                f.state = state;
                st.frames[st.resumeIndex++] = f;
                return null;
        }
        return null;
    }

    /**
     * Same shape as the start body but returns nothing. $moduleStop schedules it on the shutdown
     * scheduler.
     */
    public static void ballerina_lang_array__stop_(Strand st) {
        st.updateChannelDetails(new ChannelDetails[0]);
        if (st.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (st.resumeIndex > 0) {
            ballerina_lang_array__stop_Frame f = (ballerina_lang_array__stop_Frame) st.frames[--st.resumeIndex];
            state = f.state;
        }
        switch (state) {
            case 0:
                ret = null;
                int step = 0;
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
                ballerina_lang_array__stop_Frame f = new ballerina_lang_array__stop_Frame();
                f._0 = ret;
                f.state = state;
                st.frames[st.resumeIndex++] = f;
                return;
        }
    }

    /**
     * Runs the annotations module's init and then this module's init on one strand. state is set
     * before each call, so if the strand yields, the saved frame resumes at the call that yielded.
     * The value from this module's init is then tested against error: a non-error gives a null
     * result, and an error becomes the result that main's future carries.
     */
    public static Object $moduleInit(Strand st) {
        st.updateChannelDetails(new ChannelDetails[0]);
        if (st.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $result = null;
        Object value = null;
        boolean isError = false;
        int state = 0;
        if (st.resumeIndex > 0) {
            // value and isError are restored as well, because resuming at case 2 reads isError
            // without computing it again.
            $moduleInitFrame f = ($moduleInitFrame) st.frames[--st.resumeIndex];
            value = f._0;
            isError = f._1;
            state = f.state;
        }
        switch (state) {
            case 0:
                state = 0;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(st);
                if (st.isYielded()) {
                    break;
                }
            case 1:
                state = 1;
                value = ___init.ballerina_lang_array__init_(st);
                if (st.isYielded()) {
                    break;
                }
                // For example, ballerina_lang_array__init_ returns null on success, so isError is
                // false and case 2 returns null.
                isError = TypeChecker.checkIsType(value, BTypes.typeError);
            case 2:
                int step = 2;
                if (!isError) {
                    return $result;
                }
                // An error from the module init becomes the result.
                $result = value;
                return $result;
            // States 3 to 5 end at once with the current $result.
            case 3:
                return $result;
            case 4:
                return $result;
            case 5:
                return $result;
            default:
                break;
        }
        // The strand yielded or the state is unknown: keep the frame for resuming.
        $moduleInitFrame f = new $moduleInitFrame();
        f._ret = $result;
        f._0 = value;
        f._1 = isError;
        f.state = state;
        st.frames[st.resumeIndex++] = f;
        return $result;
    }

    /**
     * Start phase with the same pattern as $moduleInit: the annotations module's start, then this
     * module's start, with the same yield, resume and error-to-result handling.
     */
    public static Object $moduleStart(Strand st) {
        st.updateChannelDetails(new ChannelDetails[0]);
        if (st.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $result = null;
        Object value = null;
        boolean isError = false;
        int state = 0;
        if (st.resumeIndex > 0) {
            $moduleStartFrame f = ($moduleStartFrame) st.frames[--st.resumeIndex];
            value = f._0;
            isError = f._1;
            state = f.state;
        }
        switch (state) {
            case 0:
                state = 0;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(st);
                if (st.isYielded()) {
                    break;
                }
            case 1:
                state = 1;
                value = ___init.ballerina_lang_array__start_(st);
                if (st.isYielded()) {
                    break;
                }
                // ballerina_lang_array__start_ returns null, so isError is false on a completed
                // run and the result is null.
                isError = TypeChecker.checkIsType(value, BTypes.typeError);
            case 2:
                int step = 2;
                if (!isError) {
                    return $result;
                }
                // An error from the module start becomes the result.
                $result = value;
                return $result;
            case 3:
                return $result;
            case 4:
                return $result;
            case 5:
                return $result;
            default:
                break;
        }
        // The strand yielded or the state is unknown: keep the frame for resuming.
        $moduleStartFrame f = new $moduleStartFrame();
        f._ret = $result;
        f._0 = value;
        f._1 = isError;
        f.state = state;
        st.frames[st.resumeIndex++] = f;
        return $result;
    }

    /**
     * Registered in main as a JVM shutdown hook. Its run calls $moduleStop when the JVM begins
     * shutting down.
     */
    static class SignalListener extends Thread {

        public void run() {
            $moduleStop();
        }
    }
}
