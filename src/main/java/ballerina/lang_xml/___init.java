/*
 * Runtime support for the lang.xml module: static type descriptors, a value creator that builds
 * its records and XMLIterator objects by type name, and the init, start and stop entry points that
 * run on a scheduler strand. main runs module init, which first runs the lang_annotations init and
 * then this module's init; that init builds and links the types, registers the value creator and
 * fills the annotation map. main then runs module start the same way, returning early on the first
 * panic. Each strand function can be resumed: when strand.resumeIndex is above zero it pops its
 * saved frame and continues from that state, and when it has to suspend it pushes a frame holding
 * its current state. Type descriptors are created empty first and filled in afterwards, because
 * their method signatures refer to one another.
 */
package ballerina.lang_xml;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BField;
import org.belmezo.jvm.types.BFiniteType;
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
 * Registered through ValueCreator.addValueCreator in $currentModuleInit, so lookups by type name
 * for this module reach these two factory methods.
 */
public class ___init extends ValueCreator {

    /**
     * Returns a new record bound to one of the static descriptors. Those fields stay null until
     * $createTypes has run, so any call must come after module init. A null name throws
     * NullPointerException from the string switch before the runtime exception is reached.
     */
    @Override
    public MapValue createRecordValue(String typeName) {
        switch (typeName) {
            case "$anonType$7":
                return new $value$_anonType_7($type$$anonType$7);
            case "$anonType$8":
                return new $value$_anonType_8($type$$anonType$8);

        }

        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Only XMLIterator is known here. The object is built first, and then its __init runs on a new
     * Strand made from the given scheduler, the given strand and the properties, with args passed
     * through. An ErrorValue returned by __init is thrown, so the caller gets either an object
     * whose __init returned normally or that error.
     */
    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand,
                                         Map<String, Object> properties, Object... args) {
        switch (typeName) {
            case "XMLIterator":
                ObjectValue objVal = new $value$XMLIterator((BObjectType) $type$XMLIterator);
                Object initFnRetVal = objVal.call(new Strand(scheduler, strand, properties), "__init",
                        args);
                if (initFnRetVal instanceof ErrorValue) {
                    throw (ErrorValue) initFnRetVal;
                }
                return objVal;

        }

        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Runs the two phases one after the other on one scheduler. A panic in init returns before
     * start is scheduled and before the listeners are stopped.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // register shutdownhook for listener close
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);

        // run module initializers
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<>(
                ___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // Holds the resume frames. Each suspended function pushes one frame at strand.resumeIndex,
        // so nested suspensions use one slot per level of call depth.
        future.strand.frames = new Object[100];
        // future.panic and future.result are read as soon as start returns.
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        // A result that is not a panic, including an error value returned by $moduleInit, goes to
        // handleRuntimeReturnValues, and execution then continues into the start phase.
        RuntimeUtils.handleRuntimeReturnValues(future.result);

        // run module starters
        future = scheduler.scheduleFunction(new Object[1], new FPValue<>(
                ___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // Reached only when neither phase panicked; both early returns skip it.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapters that fit the FPValue function shape. Each one takes the strand out of slot 0 of the
     * argument array and delegates to the matching method.
     */
    public static Object $lambda$$moduleInit$(Object[] fnArgs) {
        return $moduleInit((Strand) fnArgs[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] fnArgs) {
        return $moduleStart((Strand) fnArgs[0]);
    }

    /**
     * These adapters return void so they can be passed to scheduleConsumer in $moduleStop.
     */
    public static void $lambda$ballerina_lang_xml__stop_(Object[] fnArgs) {
        ballerina_lang_xml__stop_((Strand) fnArgs[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] fnArgs) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) fnArgs[0]);
    }
    /**
     * Descriptors shared by the whole module. $createTypeInstances assigns them and the $populate
     * methods fill them in.
     */
    public static BType $type$$anonType$7;
    public static BType $type$XMLIterator;
    public static BType $type$$anonType$8;
    public static BType $type$$anonType$9;
    /**
     * Every module-level value is paired by name with its own BLock field.
     */
    public static Object XML_NAMESPACE_URI;
    public static final BLock $lockXML_NAMESPACE_URI = new BLock();
    public static Object XMLNS_NAMESPACE_URI;
    public static final BLock $lockXMLNS_NAMESPACE_URI = new BLock();
    public static Object XML_ELEMENT;
    public static final BLock $lockXML_ELEMENT = new BLock();
    public static Object XML_SEQUENCE;
    public static final BLock $lockXML_SEQUENCE = new BLock();
    public static Object XML_TEXT;
    public static final BLock $lockXML_TEXT = new BLock();
    public static Object XML_COMMENT;
    public static final BLock $lockXML_COMMENT = new BLock();
    public static Object XML_PI;
    public static final BLock $lockXML_PI = new BLock();
    /**
     * A new map replaces this field each time the annotation map is created in
     * ballerina_lang_xml__init_.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    /**
     * First pass: creates empty descriptors so that the populate pass can refer to any of them,
     * for example XMLIterator.next returning $anonType$7 and $anonType$9.next returning
     * $anonType$8.
     */
    public static void $createTypeInstances() {
        $type$$anonType$7 = new BRecordType("$anonType$7",
                new BPackage("ballerina", "lang.xml", ""), 1, true);
        $type$XMLIterator = new BObjectType("XMLIterator",
                new BPackage("ballerina", "lang.xml", ""), 0);
        $type$$anonType$8 = new BRecordType("$anonType$8",
                new BPackage("ballerina", "lang.xml", ""), 1, true);
        $type$$anonType$9 = new BObjectType("$anonType$9",
                new BPackage("ballerina", "lang.xml", ""), 4097);
    }

    /**
     * $anonType$7 gets a single field, value, whose type is the union of xml and string.
     * XMLIterator.next returns this record or nil.
     */
    public static void $populate$type$$anonType$7() {
        BRecordType type = (BRecordType) $type$$anonType$7;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("value", new BField(new BUnionType(new BType[]{
                BTypes.typeXML, BTypes.typeString}), "value", 257));
        type.setFields(fields);

        type.restFieldType = null;

    }

    /**
     * XMLIterator gets one xml field m, an __init initializer that takes xml and returns nil, and
     * a next method that takes nothing and returns $anonType$7 or nil. It reads $type$$anonType$7,
     * which must already have been created.
     */
    public static void $populate$type$XMLIterator() {
        BObjectType type = (BObjectType) $type$XMLIterator;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("m", new BField(BTypes.typeXML, "m", 1024));
        type.setFields(fields);

        type.setInitializer(new AttachedFunction("__init",
                (BObjectType) $type$XMLIterator, new BFunctionType(new BType[]{
                BTypes.typeXML}, BTypes.typeNull), 8388617));

        // next is the only attached function, so this array replaces any previous list of methods.
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("next",
                        (BObjectType) $type$XMLIterator, new BFunctionType(new BType[]{
                }, new BUnionType(new BType[]{
                        $type$$anonType$7, BTypes.typeNull})), 8388619)});

    }

    /**
     * Has the same shape as $anonType$7 but is a separate descriptor. It is referred to only by
     * $anonType$9.next.
     */
    public static void $populate$type$$anonType$8() {
        BRecordType type = (BRecordType) $type$$anonType$8;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("value", new BField(new BUnionType(new BType[]{
                BTypes.typeXML, BTypes.typeString}), "value", 257));
        type.setFields(fields);

        type.restFieldType = null;

    }

    /**
     * An object type with no fields whose only member is next, returning $anonType$8 or nil.
     */
    public static void $populate$type$$anonType$9() {
        BObjectType type = (BObjectType) $type$$anonType$9;
        Map<String, BField> fields = new LinkedHashMap<>();
        type.setFields(fields);

        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("next",
                        (BObjectType) $type$$anonType$9, new BFunctionType(new BType[]{
                }, new BUnionType(new BType[]{
                        $type$$anonType$8, BTypes.typeNull})), 8388745)});

    }

    /**
     * All instances are created before any populate step runs. Without that, the references to
     * $type$$anonType$7 and $type$$anonType$8 inside the signatures would be null.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$$anonType$7();
        $populate$type$XMLIterator();
        $populate$type$$anonType$8();
        $populate$type$$anonType$9();

    }

    /**
     * Builds the types before registering the creator, so the creator never returns values whose
     * descriptor is still null.
     */
    public static void $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina/lang_xml", new ___init());
    }

    /**
     * Runs this module's stop and then the lang_annotations stop, the reverse of the init order,
     * on a fresh scheduler. A panic in the first is logged through silentlyLogBadSad and skips the
     * second.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue future = scheduler.scheduleConsumer(new Object[1], new FPValue<>(
                ___init::$lambda$ballerina_lang_xml__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1], new FPValue<>(
                ___init::$lambda$ballerina_lang_annotations__stop_, null), null);

        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad(future.panic);
            return;
        }

    }

    /**
     * Resumable module init. State 0 runs $currentModuleInit and then creates the annotation map.
     * State 1 creates the map without repeating the module init. States 2 to 7 skip straight to
     * processing annotations. Any other state saves a frame and returns null.
     */
    public static Object ballerina_lang_xml__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any frame is popped, so a pending frame stays on the
        // stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Pops the top frame. The pre-decrement matches the post-increment used on push: after one
        // push resumeIndex is 1 and the frame is in frames[0], and resuming reads frames[0] and
        // leaves resumeIndex at 0.
        if (strand.resumeIndex > 0) {
            ballerina_lang_xml__init_Frame frame = (ballerina_lang_xml__init_Frame) strand.frames[
                    --strand.resumeIndex];
            state = frame.state;
        }
        Object ret = null;
        // leaving this block without returning suspends the strand and saves the current state in a frame
        applyInit:
        {
            createAnnotationData:
            {
                switch (state) {
                    case 0:
                        state = 0;
                        $currentModuleInit(strand);
                        // If the module init suspended, the frame saves state 0, so the whole
                        // module init runs again on resume.
                        if (strand.isYielded()) {
                            break applyInit;
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        break createAnnotationData;
                    default:
                        break applyInit;
                }
                // The map values are typed as any. Every processAnnotations call below writes into
                // this same map.
                ___init.$annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                ret = null;
            }
            // The item-kind union is rebuilt on every run from five single-value finite types,
            // "element", "sequence", "text", "comment" and "pi". It is used only to process its
            // annotations.
            BUnionType itemType;
            Set<String> elementValues = new LinkedHashSet<String>();
            elementValues.add("element");
            BFiniteType elementType = new BFiniteType("$anonType$2", elementValues);
            Set<String> sequenceValues = new LinkedHashSet<String>();
            sequenceValues.add("sequence");
            BFiniteType sequenceType = new BFiniteType("$anonType$3", sequenceValues);
            Set<String> textValues = new LinkedHashSet<String>();
            textValues.add("text");
            BFiniteType textType = new BFiniteType("$anonType$4", textValues);
            Set<String> commentValues = new LinkedHashSet<String>();
            commentValues.add("comment");
            BFiniteType commentType = new BFiniteType("$anonType$5", commentValues);
            Set<String> piValues = new LinkedHashSet<String>();
            piValues.add("pi");
            BFiniteType piType = new BFiniteType("$anonType$6", piValues);
            itemType = new BUnionType(new BType[]{elementType, sequenceType, textType, commentType, piType});
            // Annotations are processed for the kind union, the four module types and then
            // BTypes.typeXML, in the order written.
            AnnotationUtils.processAnnotations(___init.$annotation_data, itemType);
            AnnotationUtils.processAnnotations(___init.$annotation_data, ___init.$type$$anonType$7);
            AnnotationUtils.processAnnotations(___init.$annotation_data, ___init.$type$XMLIterator);
            AnnotationUtils.processAnnotations(___init.$annotation_data, ___init.$type$$anonType$8);
            AnnotationUtils.processAnnotations(___init.$annotation_data, ___init.$type$$anonType$9);
            AnnotationUtils.processAnnotations(___init.$annotation_data, BTypes.typeXML);
            AnnotationUtils.processAnnotations(___init.$annotation_data, BTypes.typeXML);
            AnnotationUtils.processAnnotations(___init.$annotation_data, BTypes.typeXML);
            AnnotationUtils.processAnnotations(___init.$annotation_data, BTypes.typeXML);
            // On normal completion this returns null and pushes no frame.
            return ret;
        }
        // Reached only through break applyInit, after a suspension in state 0 or an unknown state.
        // The frame records the state so the next call resumes at the same case.
        ballerina_lang_xml__init_Frame frame = new ballerina_lang_xml__init_Frame();
        frame._0 = ret;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * The start step has no work to do. Case 0 sets ret to null and falls through to the shared
     * break, so states 0 to 5 all return null. Any other state pushes a frame.
     */
    public static Object ballerina_lang_xml__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_xml__start_Frame frame = (ballerina_lang_xml__start_Frame) strand.frames[
                    --strand.resumeIndex];
            state = frame.state;
        }
        Object ret = null;
        switch (state) {
            case 0:
                ret = null;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                ballerina_lang_xml__start_Frame frame = new ballerina_lang_xml__start_Frame();
                frame._0 = ret;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return ret;
        }
        return ret;
    }

    /**
     * Same state pattern as the start step, but with no return value. States 0 to 5 simply return,
     * and any other state pushes a frame.
     */
    public static void ballerina_lang_xml__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_xml__stop_Frame frame = (ballerina_lang_xml__stop_Frame) strand.frames[
                    --strand.resumeIndex];
            state = frame.state;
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
                ballerina_lang_xml__stop_Frame frame = new ballerina_lang_xml__stop_Frame();
                frame._0 = ret;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        return;
    }

    /**
     * Chains the inits: the lang_annotations init first, then this module's init. State 1 skips
     * the first call. State 2 skips both and goes straight to the error check. States 3 to 5
     * return null at once.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        Object value = null;
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            value = frame._0;
            isError = frame._1;
            state = frame.state;
        }
        // leaving this block without returning suspends the strand and saves the current state in a frame
        applyInit:
        {
            checkResult:
            {
                switch (state) {
                    case 0:
                        state = 0;
                        // If this call suspends, the frame keeps state 0, so on resume the
                        // lang_annotations init is called again and pops its own frame.
                        ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                        if (strand.isYielded()) {
                            break applyInit;
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        // State 2 skips both calls and goes straight to the error check, using the
                        // value and isError restored from the frame.
                        break checkResult;
                    case 3:
                    case 4:
                    case 5:
                        return ret;
                    default:
                        break applyInit;
                }
                // state is set to 1 before the call so that a suspension inside it does not repeat
                // the first call. The callee pushes its frame at index 0 and this method pushes
                // its own at index 1. On resume this method pops frames[1], reaches case 1, and
                // the callee then pops frames[0].
                state = 1;
                value = ballerina_lang_xml__init_(strand);
                if (strand.isYielded()) {
                    break applyInit;
                }
                // isError is true only when value is an error. In that case the error becomes the
                // return value; otherwise ret stays null.
                isError = TypeChecker.checkIsType(value, BTypes.typeError);
            }
            if (!isError) {
                return ret;
            }
            // the module init returned an error
            ret = value;
            return ret;
        }
        // value and isError are saved along with state so that a resume in state 2 can run the
        // error check on the restored values.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = ret;
        frame._0 = value;
        frame._1 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }

    /**
     * Same shape as $moduleInit, but it chains the start functions: the lang_annotations start
     * first, then this module's start. The states have the same meanings.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        Object value = null;
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            value = frame._0;
            isError = frame._1;
            state = frame.state;
        }
        // leaving this block without returning suspends the strand and saves the current state in a frame
        applyInit:
        {
            checkResult:
            {
                switch (state) {
                    case 0:
                        state = 0;
                        ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                        if (strand.isYielded()) {
                            break applyInit;
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        break checkResult;
                    case 3:
                    case 4:
                    case 5:
                        return ret;
                    default:
                        break applyInit;
                }
                // state is set to 1 before the call so that resuming after a suspension here does
                // not run the lang_annotations start again.
                state = 1;
                value = ballerina_lang_xml__start_(strand);
                if (strand.isYielded()) {
                    break applyInit;
                }
                isError = TypeChecker.checkIsType(value, BTypes.typeError);
            }
            if (!isError) {
                return ret;
            }
            // the module start returned an error
            ret = value;
            return ret;
        }
        // Mirrors the frame push in $moduleInit: state, value and isError are saved for the next
        // resume.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = ret;
        frame._0 = value;
        frame._1 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
}
