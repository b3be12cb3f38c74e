/*
 * Builds the runtime side of the lang.table module: the module's record and object type
 * descriptors, a value creator that makes record and TableIterator values from those types by
 * name, and the init, start and stop steps run on the scheduler. main runs $moduleInit and then
 * $moduleStart, each on a fresh strand with a 100-slot frame stack, and returns early on a panic.
 * $moduleInit initialises lang_annotations before this module, and this module's init creates the
 * types, registers the creator and fills $annotation_data. $moduleStop runs the two stop functions
 * in the reverse order. The init, start and stop bodies can be resumed: a yield pushes a frame
 * holding the current state, and the next call pops it and carries on from that state.
 */
package ballerina.lang_table;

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
import org.belmezo.jvm.types.BTableType;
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

public class ___init extends ValueCreator {

    /**
     * Type descriptors shared by the value creator, the populate methods and annotation
     * processing; each stays null until $createTypeInstances runs, so nothing that reads them may
     * run before $createTypes.
     */
    public static BType $type$$anonType$0;
    public static BType $type$TableIterator;
    public static BType $type$$anonType$1;
    public static BType $type$$anonType$2;
    public static BType $type$$anonType$3;
    public static BType $type$$anonType$4;
    public static BType $type$$anonType$5;
    public static BType $type$$anonType$6;
    public static BType $type$$anonType$7;
    public static BType $type$$anonType$8;
    public static BType $type$$anonType$9;
    public static BType $type$$anonType$10;
    public static BType $type$$anonType$11;
    public static BType $type$$anonType$12;
    public static BType $type$$anonType$13;
    public static BType $type$TableConfig;
    /**
     * Annotation map that init creates in its case 1 and then passes to processAnnotations for
     * every type of the module; it is null before that step.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;

    /**
     * Maps a record type name to a fresh value bound to the matching static type, so $createTypes
     * must have run first or the value gets a null type. $anonType$2 has no case because it is
     * built as a BObjectType, and TableIterator is handled by createObjectValue; both, like any
     * unknown name, reach the default and throw.
     */
    @Override
    public MapValue createRecordValue(String typeName) {
        switch (typeName) {
            case "$anonType$0":
                return new $value$_anonType_0($type$$anonType$0);
            case "$anonType$1":
                return new $value$_anonType_1($type$$anonType$1);
            case "$anonType$3":
                return new $value$_anonType_3($type$$anonType$3);
            case "$anonType$4":
                return new $value$_anonType_4($type$$anonType$4);
            case "$anonType$5":
                return new $value$_anonType_5($type$$anonType$5);
            case "$anonType$6":
                return new $value$_anonType_6($type$$anonType$6);
            case "$anonType$7":
                return new $value$_anonType_7($type$$anonType$7);
            case "$anonType$8":
                return new $value$_anonType_8($type$$anonType$8);
            case "$anonType$9":
                return new $value$_anonType_9($type$$anonType$9);
            case "$anonType$10":
                return new $value$_anonType_10($type$$anonType$10);
            case "$anonType$11":
                return new $value$_anonType_11($type$$anonType$11);
            case "$anonType$12":
                return new $value$_anonType_12($type$$anonType$12);
            case "$anonType$13":
                return new $value$_anonType_13($type$$anonType$13);
            case "TableConfig":
                return new $value$TableConfig($type$TableConfig);
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * Builds an object value by name and runs its __init before handing it out, so callers only
     * get values whose initializer finished.
     */
    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map globalProps, Object[] args) {
        switch (typeName) {
            case "TableIterator": {
                ObjectValue value = new $value$TableIterator((BObjectType) $type$TableIterator);
                // __init runs on a new Strand made from the caller's scheduler, strand and
                // globalProps; args go to the initializer declared in
                // $populate$type$TableIterator, which takes one table argument and returns nil.
                Object result = value.call(new Strand(scheduler, strand, globalProps), "__init", args);
                // An error returned by __init is thrown rather than returned, so a value whose
                // initializer failed never leaves this method.
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return value;
            }
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * Program entry: configures and starts listeners, runs module init and then module start on
     * one scheduler, and stops listeners only if both phases finish without a panic.
     */
    public static void main(String[] args) {
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook runs on JVM shutdown, including after an early return below.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The lambda reads params[0] as its Strand, so this single slot is where the running
        // strand must be at call time.
        FutureValue future = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        // frames is the resume stack indexed by strand.resumeIndex; each body that yields pushes
        // one frame, so 100 slots is the deepest suspended chain that can be saved.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        // On a panic the error is reported and main returns, so $moduleStart never runs after a
        // failed init and listeners are not stopped here.
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors((future.panic));
            return;
        }
        // The result is either null or the error value that $moduleInit passes through from this
        // module's init.
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // The start phase reuses the same scheduler but gets its own strand and frame stack.
        future = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrors((future.panic));
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        LaunchUtils.stopListeners(false);
    }

    /**
     * These adapters let the scheduler call the static bodies through FPValue, which passes
     * arguments as an Object array.
     */
    public static Object $lambda$$moduleInit$(Object[] params) {
        return $moduleInit((Strand) params[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] params) {
        return $moduleStart((Strand) params[0]);
    }

    public static void $lambda$ballerina_lang_table__stop_(Object[] params) {
        ballerina_lang_table__stop_((Strand) params[0]);
    }

    public static void $lambda$ballerina_lang_annotations__stop_(Object[] params) {
        ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) params[0]);
    }

    /**
     * Creates every descriptor empty before any is populated, so populate methods can refer to one
     * another's types; TableIterator's next, for instance, refers to $anonType$0.
     */
    public static void $createTypeInstances() {
        $type$$anonType$0 = new BRecordType("$anonType$0", new BPackage("ballerina", "lang.table", ""), 1, true);
        $type$TableIterator = new BObjectType("TableIterator", new BPackage("ballerina", "lang.table", ""), 0);
        $type$$anonType$1 = new BRecordType("$anonType$1", new BPackage("ballerina", "lang.table", ""), 1, true);
        // $anonType$2 is the only anonymous object type; every other anonymous type here is a
        // record.
        $type$$anonType$2 = new BObjectType("$anonType$2", new BPackage("ballerina", "lang.table", ""), 4097);
        $type$$anonType$3 = new BRecordType("$anonType$3", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$4 = new BRecordType("$anonType$4", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$5 = new BRecordType("$anonType$5", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$6 = new BRecordType("$anonType$6", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$7 = new BRecordType("$anonType$7", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$8 = new BRecordType("$anonType$8", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$9 = new BRecordType("$anonType$9", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$10 = new BRecordType("$anonType$10", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$11 = new BRecordType("$anonType$11", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$12 = new BRecordType("$anonType$12", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$$anonType$13 = new BRecordType("$anonType$13", new BPackage("ballerina", "lang.table", ""), 1, false);
        $type$TableConfig = new BRecordType("TableConfig", new BPackage("ballerina", "lang.table", ""), 0, true);
    }

    /**
     * $anonType$0 has one field, value, typed as a map of anydata or error, and no rest field
     * type; it is the record that TableIterator.next returns.
     */
    public static void $populate$type$$anonType$0() {
        BRecordType $type = (BRecordType) $type$$anonType$0;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("value", new BField(new BMapType(new BUnionType(new BType[]{
                                                                      BTypes.typeAnydata,
                                                                      BTypes.typeError
                                                                      })), "value", 257));

        $type.setFields(fields);
        $type.restFieldType = null;
    }

    /**
     * Gives TableIterator one field, an initializer and one attached method; the same instance is
     * cast into $type at each step, so every setter targets TableIterator.
     */
    public static void $populate$type$TableIterator() {
        BObjectType $type = (BObjectType) $type$TableIterator;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("m", new BField(new BTableType(new BUnionType(new BType[]{
                                                                             BTypes.typeAnydata,
                                                                             BTypes.typeError
                                                                             })), "m", 1024));

        $type.setFields(fields);


        $type = (BObjectType) $type$TableIterator;

        // The initializer takes one table of anydata or error and returns nil; createObjectValue
        // calls it through the name __init.
        $type.setInitializer(new AttachedFunction(
                                       "__init",
                                       $type, new BFunctionType(
                                                                new BType[]{
                                                                            new BTableType(new BUnionType(new BType[]{
                                                                                                                      BTypes.typeAnydata,
                                                                                                                      BTypes.typeError
                                                                                                                      }))
                                                                            },
                                                                BTypes.typeNull), 8388617));
        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        $type = (BObjectType) $type$TableIterator;
        // next takes no arguments and returns either a $anonType$0 record or nil.
        attachedFunctions[0] = new AttachedFunction(
                                       "next",
                                       $type, new BFunctionType(
                                                                new BType[]{
                                                                            },
                                                                new BUnionType(new BType[]{
                                                                                          $type$$anonType$0,
                                                                                          BTypes.typeNull
                                                                                          })), 8388619);
        $type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Same shape as $anonType$0: a single value field of map of anydata or error and no rest field
     * type; $anonType$2.next returns it.
     */
    public static void $populate$type$$anonType$1() {
        BRecordType $type = (BRecordType) $type$$anonType$1;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("value", new BField(new BMapType(new BUnionType(new BType[]{
                                                                      BTypes.typeAnydata,
                                                                      BTypes.typeError
                                                                      })), "value", 257));

        $type.setFields(fields);
        $type.restFieldType = null;
    }

    /**
     * $anonType$2 declares no fields and one method, next, returning $anonType$1 or nil, so it
     * matches TableIterator's next in shape but names a different result record.
     */
    public static void $populate$type$$anonType$2() {
        BObjectType $type = (BObjectType) $type$$anonType$2;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);

        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        $type = (BObjectType) $type$$anonType$2;
        attachedFunctions[0] = new AttachedFunction(
                                       "next",
                                       $type, new BFunctionType(
                                                                new BType[]{
                                                                            },
                                                                new BUnionType(new BType[]{
                                                                                          $type$$anonType$1,
                                                                                          BTypes.typeNull
                                                                                          })), 8388745);
        $type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * $anonType$3 through $anonType$13 are all populated the same way: no declared fields and
     * anydata as the rest field type, so each accepts any anydata fields.
     */
    public static void $populate$type$$anonType$3() {
        BRecordType $type = (BRecordType) $type$$anonType$3;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$4() {
        BRecordType $type = (BRecordType) $type$$anonType$4;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$5() {
        BRecordType $type = (BRecordType) $type$$anonType$5;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$6() {
        BRecordType $type = (BRecordType) $type$$anonType$6;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$7() {
        BRecordType $type = (BRecordType) $type$$anonType$7;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$8() {
        BRecordType $type = (BRecordType) $type$$anonType$8;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$9() {
        BRecordType $type = (BRecordType) $type$$anonType$9;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$10() {
        BRecordType $type = (BRecordType) $type$$anonType$10;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$11() {
        BRecordType $type = (BRecordType) $type$$anonType$11;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$$anonType$12() {
        BRecordType $type = (BRecordType) $type$$anonType$12;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Last of the open records; it is identical to $anonType$3.
     */
    public static void $populate$type$$anonType$13() {
        BRecordType $type = (BRecordType) $type$$anonType$13;
        Map<String, BField> fields = new LinkedHashMap<>();


        $type.setFields(fields);
        $type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * TableConfig has three declared fields, primaryKey and index as string arrays and data as an
     * array of any, and no rest field type.
     */
    public static void $populate$type$TableConfig() {
        BRecordType $type = (BRecordType) $type$TableConfig;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("primaryKey", new BField(new BArrayType(
                                                                  BTypes.typeString, -1), "primaryKey", 257));

        fields.put("index", new BField(new BArrayType(
                                                                  BTypes.typeString, -1), "index", 257));

        fields.put("data", new BField(new BArrayType(
                                                                  BTypes.typeAny, -1), "data", 257));

        $type.setFields(fields);
        $type.restFieldType = null;
    }

    /**
     * Two-phase build: every descriptor is allocated first, then filled, which is what lets the
     * populate calls below run in any order.
     */
    public static void $createTypes() {
        // Create type instances.
        $createTypeInstances();

        // Populate type details.
        $populate$type$$anonType$0();
        $populate$type$TableIterator();
        $populate$type$$anonType$1();
        $populate$type$$anonType$2();
        $populate$type$$anonType$3();
        $populate$type$$anonType$4();
        $populate$type$$anonType$5();
        $populate$type$$anonType$6();
        $populate$type$$anonType$7();
        $populate$type$$anonType$8();
        $populate$type$$anonType$9();
        $populate$type$$anonType$10();
        $populate$type$$anonType$11();
        $populate$type$$anonType$12();
        $populate$type$$anonType$13();
        $populate$type$TableConfig();
    }

    public static void $currentModuleInit(Strand $strand) {
        // Types are built before the creator is registered, so a lookup through the registry never
        // meets the static type fields still null.
        $createTypes();
        // Add the value creator to the value creator registry.
        ValueCreator.addValueCreator("ballerina/lang_table", new ___init());
    }

    /**
     * Stops this module and then lang_annotations, the reverse of init order, each on a new strand
     * of a separate scheduler.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue future = scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_lang_table__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            // A panic is logged through RuntimeUtils rather than rethrown, and the
            // lang_annotations stop is then skipped.
            RuntimeUtils.silentlyLogBadSad((future.panic));
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            RuntimeUtils.silentlyLogBadSad((future.panic));
            return;
        }
    }

    /**
     * Module init body written as a resumable state machine; states 0 and 1 create the types and
     * the annotation map, and states 2 to 7 share the annotation processing.
     */
    public static Object ballerina_lang_table__init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand gets a cancelled-future error before any work, so nothing below runs
        // on it.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex means an earlier call yielded; its frame is popped and its saved
        // state picks the case to resume at.
        if (strand.resumeIndex > 0) {
            ballerina_lang_table__init_Frame frame = (ballerina_lang_table__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;
        suspend: {
            switch (state) {
                case 0:
                    $currentModuleInit(strand);
                    // state is still 0 when this breaks, so a resumed call runs $currentModuleInit
                    // again, rebuilding the types and registering a new creator.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // fall through
                case 1:
                    // The map holds values of type any and replaces any map a previous run left in
                    // the static field.
                    $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    result = null;
                    // fall through
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // The anonymous map type is processed first, then every module type in
                    // creation order; a resume at state 2 to 7 skips type creation and uses
                    // whatever $annotation_data already holds.
                    AnnotationUtils.processAnnotations($annotation_data, new BMapType(
                                                                                                    new BUnionType(
                                                                                                                     new BType[]{
                                                                                                                                 BTypes.typeAnydata,
                                                                                                                                 BTypes.typeError
                                                                                                                                 })));
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$0);
                    AnnotationUtils.processAnnotations($annotation_data, $type$TableIterator);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$1);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$2);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$3);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$4);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$5);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$6);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$7);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$8);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$9);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$10);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$11);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$12);
                    AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$13);
                    AnnotationUtils.processAnnotations($annotation_data, $type$TableConfig);
                    // result is null on this path, so init reports no error to $moduleInit.
                    return result;
                // An unknown state saves a frame with that state and returns null, keeping the
                // state on the strand for the next call.
                default:
                    break suspend;
            }
        }
        // Save the current state so execution can resume after yielding.
        ballerina_lang_table__init_Frame frame = new ballerina_lang_table__init_Frame();
        frame._0 = result;
        frame.state = state;
        // Pushes the frame and advances resumeIndex, the mirror of the pop above, so the next call
        // on this strand pops this same frame.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Start body with no work: states 0 to 5 return null at once. Any other state is pushed back
     * unchanged; a strand with resumeIndex 1 and a saved state 9 pops to 0 and pushes back to 1.
     */
    public static Object ballerina_lang_table__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_table__start_Frame frame = (ballerina_lang_table__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return result;
            default: {
                ballerina_lang_table__start_Frame frame = new ballerina_lang_table__start_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
    }

    /**
     * Stop body with the same shape as start: no work for states 0 to 5, and any other state is
     * pushed back as a new frame.
     */
    public static void ballerina_lang_table__stop_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_lang_table__stop_Frame frame = (ballerina_lang_table__stop_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default: {
                ballerina_lang_table__stop_Frame frame = new ballerina_lang_table__stop_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * Runs lang_annotations init and then this module's init on one strand, and returns this
     * module's init result only when it is an error, otherwise null.
     */
    public static Object $moduleInit(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object initResult = null;
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            initResult = frame._0;
            isError = frame._1;
            state = frame.state;
        }
        Object returnValue = null;
        suspend: {
            switch (state) {
                case 0:
                    // Annotations init runs first; if it yields, state 0 is saved and the whole
                    // step reruns on resume.
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // fall through
                case 1:
                    // state is set before the call so a yield inside this module's init saves
                    // state 1 and a resume skips annotations init.
                    state = 1;
                    initResult = ballerina_lang_table__init_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // Records whether the init result is an error so the choice survives a save
                    // and restore through the frame.
                    isError = TypeChecker.checkIsType(initResult, BTypes.typeError);
                    // fall through
                case 2:
                    // Example: init returns null, isError is false and null is returned; init
                    // returns an ErrorValue, isError is true and that value is returned for main
                    // to handle.
                    if (!isError) {
                        return returnValue;
                    }
                    returnValue = initResult;
                    return returnValue;
                // States 3 to 5 finish with null without calling either init.
                case 3:
                case 4:
                case 5:
                    return returnValue;
                default:
                    break suspend;
            }
        }
        // Reached only by a yield or an unknown state; the frame keeps the result, the error flag
        // and the state so the next call resumes where this one stopped.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = returnValue;
        frame._0 = initResult;
        frame._1 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Same flow as $moduleInit for the start phase: lang_annotations start first, then this
     * module's start, passing on an error result and returning null otherwise.
     */
    public static Object $moduleStart(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object startResult = null;
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            startResult = frame._0;
            isError = frame._1;
            state = frame.state;
        }
        Object returnValue = null;
        suspend: {
            switch (state) {
                case 0:
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // fall through
                case 1:
                    // Set before the call so a yield inside this module's start resumes here
                    // rather than rerunning lang_annotations start.
                    state = 1;
                    startResult = ballerina_lang_table__start_(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // This module's start always returns null, so the flag is false unless start
                    // itself is changed to return an error.
                    isError = TypeChecker.checkIsType(startResult, BTypes.typeError);
                    // fall through
                case 2:
                    if (!isError) {
                        return returnValue;
                    }
                    returnValue = startResult;
                    return returnValue;
                case 3:
                case 4:
                case 5:
                    return returnValue;
                default:
                    break suspend;
            }
        }
        // Saves the result, the error flag and the state for the resume that follows a yield.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = returnValue;
        frame._0 = startResult;
        frame._1 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
