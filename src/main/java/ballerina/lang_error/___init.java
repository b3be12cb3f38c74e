/*
 * Sets up the lang_error module's runtime types and its init, start and stop lifecycle.
 * $createTypes first allocates every type descriptor and only then fills in fields, rest types and
 * detail types, so descriptors can refer to each other whatever order they were created in. main
 * runs $moduleInit and then $moduleStart, each on a scheduler strand, and stops at the first
 * panic; $moduleInit initializes the annotations module before this one. The resumable functions
 * share one pattern: they pop a saved frame when strand.resumeIndex is positive, switch on its
 * state and fall through the cases in order, and they push a new frame if the strand yields. An
 * instance of the class is registered as the ValueCreator that builds record and object values by
 * type name.
 */
package ballerina.lang_error;

public class ___init extends org.belmezo.jvm.values.ValueCreator {

	/**
	 * These descriptors are null until $createTypes runs, and the create methods below pass them
	 * straight to value constructors, so calling those methods earlier would pass null.
	 */
	public static org.belmezo.jvm.types.BType $type$RecordType;
	public static org.belmezo.jvm.types.BType $type$$anonType$0;
	public static org.belmezo.jvm.types.BType $type$$anonType$1;
	public static org.belmezo.jvm.types.BType $type$Detail;
	public static org.belmezo.jvm.types.BType $type$CallStackElement;
	public static org.belmezo.jvm.types.BType $type$CallStack;

	/**
	 * Maps a record type name to a new value bound to the shared descriptor. Only RecordType,
	 * CallStackElement and Detail are handled; any other name, including the two anonymous error
	 * types, throws BLangRuntimeException.
	 */
	@Override
	public org.belmezo.jvm.values.MapValue createRecordValue(java.lang.String typeName) {

		switch (typeName) {

		case "RecordType": {

			return new $value$RecordType($type$RecordType);
		}

		case "CallStackElement": {

			return new $value$CallStackElement($type$CallStackElement);
		}

		case "Detail": {

			return new $value$Detail($type$Detail);
		}
		}

		throw new org.belmezo.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + typeName);
	}

	/**
	 * Only CallStack is built here. The object is constructed, then its __init runs on a new child
	 * strand made from the given scheduler, parent strand and properties, and args is passed
	 * through. If __init returns an ErrorValue, that error is thrown instead of returning the
	 * object; any other type name throws BLangRuntimeException.
	 */
	@Override
	public org.belmezo.jvm.values.ObjectValue createObjectValue(java.lang.String typeName,
			org.belmezo.jvm.scheduling.Scheduler scheduler,
			org.belmezo.jvm.scheduling.Strand currentStrand, java.util.Map properties,
			java.lang.Object[] args) {

		switch (typeName) {

		case "CallStack": {

			$value$CallStack objectValue = new $value$CallStack((org.belmezo.jvm.types.BObjectType) $type$CallStack);
			java.lang.Object initResult = objectValue.call(
					new org.belmezo.jvm.scheduling.Strand(scheduler, currentStrand, properties), "__init", args);

			if (initResult instanceof org.belmezo.jvm.values.ErrorValue) {
				throw (org.belmezo.jvm.values.ErrorValue) initResult;
			}

			return objectValue;
		}
		}

		throw new org.belmezo.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + typeName);
	}

	/**
	 * Holds this module's annotation values; it stays null until ballerina_lang_error__init_
	 * reaches state 1 and replaces it with an empty map of any.
	 */
	public static org.belmezo.jvm.values.MapValue $annotation_data;

	public static final org.belmezo.jvm.BLock $lock$annotation_data = new org.belmezo.jvm.BLock();

	public static boolean serviceEPAvailable = false;

	/**
	 * Entry point when this module runs on its own. Configuration and listeners are set up before
	 * any module code runs. If $moduleInit panics, the error is handled and $moduleStart never
	 * runs; listeners are stopped only after both phases finish without a panic.
	 */
	public static void main(String[] args) {

		org.belmezo.jvm.launch.LaunchUtils.initConfigurations(args);

		org.belmezo.jvm.launch.LaunchUtils.startListeners(false);

		java.lang.Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
		org.belmezo.jvm.scheduling.Scheduler scheduler = new org.belmezo.jvm.scheduling.Scheduler(false);
		// The lambda casts slot 0 of this one-slot array to a Strand, so it relies on the
		// scheduler placing the running strand there.
		org.belmezo.jvm.values.FutureValue future = scheduler.scheduleFunction(new java.lang.Object[1],
				new org.belmezo.jvm.values.FPValue<java.lang.Object[], java.lang.Object>(
						___init::$lambda$$moduleInit$, null),
				null, org.belmezo.jvm.types.BTypes.typeAny);

		// Gives the strand room for 100 saved frames. panic and result are read right after
		// start(), so this code expects the function to have finished by the time start() returns.
		future.strand.frames = new java.lang.Object[100];
		future.strand.scheduler.start();

		if (future.panic != null) {
			org.belmezo.jvm.util.RuntimeUtils.handleRuntimeErrors(future.panic);
			return;
		} else {
			org.belmezo.jvm.util.RuntimeUtils.handleRuntimeReturnValues(future.result);
		}

		org.belmezo.jvm.values.FutureValue startFuture = scheduler.scheduleFunction(new java.lang.Object[1],
				new org.belmezo.jvm.values.FPValue<java.lang.Object[], java.lang.Object>(
						___init::$lambda$$moduleStart$, null),
				null, org.belmezo.jvm.types.BTypes.typeAny);

		startFuture.strand.frames = new java.lang.Object[100];
		startFuture.strand.scheduler.start();

		if (startFuture.panic != null) {
			org.belmezo.jvm.util.RuntimeUtils.handleRuntimeErrors(startFuture.panic);
			return;
		} else {
			org.belmezo.jvm.util.RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
		}

		org.belmezo.jvm.launch.LaunchUtils.stopListeners(false);
	}

	/**
	 * These adapters match the FPValue signature: each takes the strand from args$[0] and calls
	 * the real function with it.
	 */
	public static java.lang.Object $lambda$$moduleInit$(java.lang.Object[] args$) {
		return $moduleInit((org.belmezo.jvm.scheduling.Strand) args$[0]);
	}

	public static java.lang.Object $lambda$$moduleStart$(java.lang.Object[] args$) {
		return $moduleStart((org.belmezo.jvm.scheduling.Strand) args$[0]);
	}

	public static void $lambda$ballerina_lang_error__stop_(java.lang.Object[] args$) {
		ballerina_lang_error__stop_((org.belmezo.jvm.scheduling.Strand) args$[0]);
	}

	public static void $lambda$ballerina_lang_annotations__stop_(java.lang.Object[] args$) {
		ballerina.lang_annotations.___init
				.ballerina_lang_annotations__stop_((org.belmezo.jvm.scheduling.Strand) args$[0]);
	}

	/**
	 * Only allocates each named descriptor with its package. Fields and detail types are attached
	 * later by the $populate methods, because CallStack's field needs CallStackElement and the
	 * anonymous error types need RecordType and a type from the annotations module.
	 */
	public static void $createTypeInstances() {

		$type$RecordType = new org.belmezo.jvm.types.BRecordType("RecordType",
				new org.belmezo.jvm.types.BPackage("ballerina", "lang.error", ""),
				4194304, false);

		// Both anonymous error types use typeString as their reason type; they differ only in the
		// detail type set during population.
		$type$$anonType$0 = new org.belmezo.jvm.types.BErrorType("$anonType$0",
				new org.belmezo.jvm.types.BPackage("ballerina", "lang.error", ""),
				org.belmezo.jvm.types.BTypes.typeString);

		$type$$anonType$1 = new org.belmezo.jvm.types.BErrorType("$anonType$1",
				new org.belmezo.jvm.types.BPackage("ballerina", "lang.error", ""),
				org.belmezo.jvm.types.BTypes.typeString);

		$type$Detail = new org.belmezo.jvm.types.BRecordType("Detail",
				new org.belmezo.jvm.types.BPackage("ballerina", "lang.error", ""),
				1, false);

		$type$CallStackElement = new org.belmezo.jvm.types.BRecordType("CallStackElement",
				new org.belmezo.jvm.types.BPackage("ballerina", "lang.error", ""),
				1, true);

		$type$CallStack = new org.belmezo.jvm.types.BObjectType("CallStack",
				new org.belmezo.jvm.types.BPackage("ballerina", "lang.error", ""),
				1);
	}

	/**
	 * Gives RecordType two fields, message as string and cause as error, kept in insertion order
	 * by the LinkedHashMap. The rest type lets extra fields hold anydata or error values.
	 */
	public static void $populate$type$RecordType() {
		org.belmezo.jvm.types.BRecordType $type$ = (org.belmezo.jvm.types.BRecordType) ___init.$type$RecordType;

		java.util.Map<java.lang.String, org.belmezo.jvm.types.BField> $fields$ = new java.util.LinkedHashMap<>();

		org.belmezo.jvm.types.BField $field$0 = new org.belmezo.jvm.types.BField(
				org.belmezo.jvm.types.BTypes.typeString, "message", 8193);
		$fields$.put("message", $field$0);

		org.belmezo.jvm.types.BField $field$1 = new org.belmezo.jvm.types.BField(
				org.belmezo.jvm.types.BTypes.typeError, "cause", 8193);
		$fields$.put("cause", $field$1);

		$type$.setFields($fields$);

		$type$.restFieldType = new org.belmezo.jvm.types.BUnionType(
				new org.belmezo.jvm.types.BType[] { org.belmezo.jvm.types.BTypes.typeAnydata,
						org.belmezo.jvm.types.BTypes.typeError });
	}

	public static void $populate$type$$anonType$0() {
		org.belmezo.jvm.types.BErrorType $type$ = (org.belmezo.jvm.types.BErrorType) ___init.$type$$anonType$0;
		// Reads a descriptor from the annotations module's ___init, so that module's types must
		// already exist; $moduleInit calls its init before this module's.
		$type$.setDetailType(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
	}

	public static void $populate$type$$anonType$1() {
		org.belmezo.jvm.types.BErrorType $type$ = (org.belmezo.jvm.types.BErrorType) ___init.$type$$anonType$1;
		$type$.setDetailType($type$RecordType);
	}

	/**
	 * Gets the same fields and rest type as RecordType, but the two remain separate descriptor
	 * objects, so a change to one is not seen by the other.
	 */
	public static void $populate$type$Detail() {
		org.belmezo.jvm.types.BRecordType $type$ = (org.belmezo.jvm.types.BRecordType) ___init.$type$Detail;

		java.util.Map<java.lang.String, org.belmezo.jvm.types.BField> $fields$ = new java.util.LinkedHashMap<>();

		org.belmezo.jvm.types.BField $field$0 = new org.belmezo.jvm.types.BField(
				org.belmezo.jvm.types.BTypes.typeString, "message", 8193);
		$fields$.put("message", $field$0);

		org.belmezo.jvm.types.BField $field$1 = new org.belmezo.jvm.types.BField(
				org.belmezo.jvm.types.BTypes.typeError, "cause", 8193);
		$fields$.put("cause", $field$1);

		$type$.setFields($fields$);

		$type$.restFieldType = new org.belmezo.jvm.types.BUnionType(
				new org.belmezo.jvm.types.BType[] { org.belmezo.jvm.types.BTypes.typeAnydata,
						org.belmezo.jvm.types.BTypes.typeError });
	}

	/**
	 * Four fields describe one call frame: the callable, module and file names as strings and the
	 * line number as int. The rest type is explicitly set to null.
	 */
	public static void $populate$type$CallStackElement() {
		org.belmezo.jvm.types.BRecordType $type$ = (org.belmezo.jvm.types.BRecordType) ___init.$type$CallStackElement;

		java.util.Map<java.lang.String, org.belmezo.jvm.types.BField> $fields$ = new java.util.LinkedHashMap<>();

		org.belmezo.jvm.types.BField $field$0 = new org.belmezo.jvm.types.BField(
				org.belmezo.jvm.types.BTypes.typeString, "callableName", 257);
		$fields$.put("callableName", $field$0);

		org.belmezo.jvm.types.BField $field$1 = new org.belmezo.jvm.types.BField(
				org.belmezo.jvm.types.BTypes.typeString, "moduleName", 257);
		$fields$.put("moduleName", $field$1);

		org.belmezo.jvm.types.BField $field$2 = new org.belmezo.jvm.types.BField(
				org.belmezo.jvm.types.BTypes.typeString, "fileName", 257);
		$fields$.put("fileName", $field$2);

		org.belmezo.jvm.types.BField $field$3 = new org.belmezo.jvm.types.BField(
				org.belmezo.jvm.types.BTypes.typeInt, "lineNumber", 257);
		$fields$.put("lineNumber", $field$3);

		$type$.setFields($fields$);

		$type$.restFieldType = null;
	}

	/**
	 * The callStack field is an array of CallStackElement, so this must run after that descriptor
	 * exists. The initializer registered here is the __init that createObjectValue invokes: it
	 * takes no parameters and returns nil. The list of other attached functions is empty.
	 */
	public static void $populate$type$CallStack() {
		org.belmezo.jvm.types.BObjectType $type$ = (org.belmezo.jvm.types.BObjectType) ___init.$type$CallStack;

		java.util.Map<java.lang.String, org.belmezo.jvm.types.BField> $fields$ = new java.util.LinkedHashMap<>();

		org.belmezo.jvm.types.BField $field$0 = new org.belmezo.jvm.types.BField(
				new org.belmezo.jvm.types.BArrayType($type$CallStackElement, -1), "callStack", 1);
		$fields$.put("callStack", $field$0);

		$type$.setFields($fields$);

		$type$.setInitializer(new org.belmezo.jvm.types.AttachedFunction("__init",
				(org.belmezo.jvm.types.BObjectType) ___init.$type$CallStack,
				new org.belmezo.jvm.types.BFunctionType(new org.belmezo.jvm.types.BType[] {},
						org.belmezo.jvm.types.BTypes.typeNull),
				9));

		$type$.setAttachedFunctions(new org.belmezo.jvm.types.AttachedFunction[] {});
	}

	/**
	 * Order matters: every instance must exist before any $populate call reads it. For example,
	 * $populate$type$$anonType$1 reads $type$RecordType and $populate$type$CallStack reads
	 * $type$CallStackElement.
	 */
	public static void $createTypes() {

		$createTypeInstances();

		$populate$type$RecordType();
		$populate$type$$anonType$0();
		$populate$type$$anonType$1();
		$populate$type$Detail();
		$populate$type$CallStackElement();
		$populate$type$CallStack();
	}

	/**
	 * Types are built before this instance is registered under ballerina/lang_error, so any value
	 * creation routed through that key already finds its descriptors set.
	 */
	public static void $currentModuleInit(org.belmezo.jvm.scheduling.Strand strand) {

		$createTypes();

		org.belmezo.jvm.values.ValueCreator.addValueCreator("ballerina/lang_error", new ___init());
	}

	/**
	 * Runs this module's stop and then the annotations module's stop on one new scheduler, the
	 * reverse of the init order. A panic in the first is logged and the annotations stop is
	 * skipped.
	 */
	public static void $moduleStop() {

		org.belmezo.jvm.scheduling.Scheduler scheduler = new org.belmezo.jvm.scheduling.Scheduler(1, false);
		org.belmezo.jvm.values.FutureValue future = scheduler.scheduleConsumer(new java.lang.Object[1],
				new org.belmezo.jvm.values.FPValue<java.lang.Object[], java.lang.Object>(
						___init::$lambda$ballerina_lang_error__stop_, null),
				null);

		future.strand.frames = new java.lang.Object[100];
		future.strand.scheduler.start();

		if (future.panic != null) {
			org.belmezo.jvm.util.RuntimeUtils.silentlyLogBadSad(future.panic);
			return;
		}

		org.belmezo.jvm.values.FutureValue annotationsStopFuture = scheduler.scheduleConsumer(new java.lang.Object[1],
				new org.belmezo.jvm.values.FPValue<java.lang.Object[], java.lang.Object>(
						___init::$lambda$ballerina_lang_annotations__stop_, null),
				null);

		annotationsStopFuture.strand.frames = new java.lang.Object[100];
		annotationsStopFuture.strand.scheduler.start();

		if (annotationsStopFuture.panic != null) {
			org.belmezo.jvm.util.RuntimeUtils.silentlyLogBadSad(annotationsStopFuture.panic);
			return;
		}
	}

	/**
	 * Resumable init. State 0 builds the types and registers the creator, state 1 creates the
	 * empty annotation map, and states 2 to 7 process annotations for every descriptor and then
	 * return null. Because the cases fall through, a fresh call at state 0 does all three steps in
	 * one pass, while resuming at a later state skips the earlier steps.
	 */
	public static java.lang.Object ballerina_lang_error__init_(org.belmezo.jvm.scheduling.Strand strand) {

		// Each of these functions first updates the strand's channel details with an empty array
		// and aborts with a cancelled-future error if the strand is already cancelled.
		strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
		if (strand.cancel) {
			throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
		}

		int state = 0;
		// A positive resumeIndex means an earlier call on this strand yielded; popping that frame
		// restores the state to continue from.
		if (strand.resumeIndex > 0) {

			ballerina_lang_error__init_Frame frame = (ballerina_lang_error__init_Frame) strand.frames[--strand.resumeIndex];
			state = frame.state;
		}

		java.lang.Object returnValue = null;
		suspend: {
			switch (state) {
			case 0:
				$currentModuleInit(strand);
				if (strand.isYielded()) {
					break suspend;
				}
			case 1:
				$annotation_data = new org.belmezo.jvm.values.MapValueImpl<>(
						new org.belmezo.jvm.types.BMapType(org.belmezo.jvm.types.BTypes.typeAny));
				returnValue = null;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				// Annotations are processed for each module descriptor and also for the built-in
				// string type, which the anonymous error types use as their reason type.
				org.belmezo.jvm.AnnotationUtils.processAnnotations($annotation_data, $type$RecordType);
				org.belmezo.jvm.AnnotationUtils.processAnnotations($annotation_data, org.belmezo.jvm.types.BTypes.typeString);
				org.belmezo.jvm.AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$0);
				org.belmezo.jvm.AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$1);
				org.belmezo.jvm.AnnotationUtils.processAnnotations($annotation_data, $type$Detail);
				org.belmezo.jvm.AnnotationUtils.processAnnotations($annotation_data, $type$CallStackElement);
				org.belmezo.jvm.AnnotationUtils.processAnnotations($annotation_data, $type$CallStack);
				return returnValue;
			default:
				break suspend;
			}
		}
		// the strand yielded or the state is unknown: save the frame for resumption
		ballerina_lang_error__init_Frame frame = new ballerina_lang_error__init_Frame();
		frame._0 = returnValue;
		frame.state = state;
		// Pushes the frame so the next call on this strand pops it; main and $moduleStop allocate
		// 100 frame slots.
		strand.frames[strand.resumeIndex++] = frame;
		return returnValue;
	}

	/**
	 * Has no work: states 0 to 5 return null right away, and a frame is saved only for a state
	 * outside that range.
	 */
	public static java.lang.Object ballerina_lang_error__start_(org.belmezo.jvm.scheduling.Strand strand) {

		strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
		if (strand.cancel) {
			throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
		}

		java.lang.Object returnValue = null;

		int state = 0;
		if (strand.resumeIndex > 0) {

			ballerina_lang_error__start_Frame frame = (ballerina_lang_error__start_Frame) strand.frames[--strand.resumeIndex];
			state = frame.state;
		}
		switch (state) {
		case 0:
			returnValue = null;
		case 1:
			return returnValue;

		case 2:
		case 3:
			return returnValue;

		case 4:
		case 5:
			return returnValue;
		}

		ballerina_lang_error__start_Frame frame = new ballerina_lang_error__start_Frame();
		frame._0 = returnValue;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return returnValue;
	}

	/**
	 * Also does nothing for states 0 to 5; any other state has a frame pushed before returning.
	 */
	public static void ballerina_lang_error__stop_(org.belmezo.jvm.scheduling.Strand strand) {

		strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
		if (strand.cancel) {
			throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
		}

		java.lang.Object returnValue = null;

		int state = 0;
		if (strand.resumeIndex > 0) {

			ballerina_lang_error__stop_Frame frame = (ballerina_lang_error__stop_Frame) strand.frames[--strand.resumeIndex];
			state = frame.state;
		}
		switch (state) {
		case 0:
		case 1:
			return;
		case 2:
		case 3:
			return;
		case 4:
		case 5:
			return;
		default:
			break;
		}

		ballerina_lang_error__stop_Frame frame = new ballerina_lang_error__stop_Frame();
		frame._0 = returnValue;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return;
	}

	/**
	 * Initializes the annotations module, then this one. state is set to 1 before the second call,
	 * so resuming after a yield there skips the annotations init. The result is returned only if
	 * it is an error; a non-error result, such as null, leaves returnValue null.
	 */
	public static java.lang.Object $moduleInit(org.belmezo.jvm.scheduling.Strand strand) {

		strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
		if (strand.cancel) {
			throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
		}

		java.lang.Object result = null;
		boolean errorFlag = false;

		int state = 0;
		if (strand.resumeIndex > 0) {

			$moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
			result = frame._0;
			errorFlag = frame._1;
			state = frame.state;
		}

		java.lang.Object returnValue = null;
		suspend: {
			switch (state) {
			case 0:
				// state is still 0 at this point, so if this call yields, a resume restarts at the
				// annotations init.
				ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
				if (strand.isYielded()) {
					break suspend;
				}
			case 1:
				state = 1;
				result = ballerina_lang_error__init_(strand);
				if (strand.isYielded()) {
					break suspend;
				}
				errorFlag = org.belmezo.jvm.TypeChecker.checkIsType(result,
						org.belmezo.jvm.types.BTypes.typeError) ? true : false;
			case 2:
				if (errorFlag) {
					returnValue = result;
				}
			case 3:
			case 4:
			case 5:
				return returnValue;
			default:
				break suspend;
			}
		}
		$moduleInitFrame frame = new $moduleInitFrame();
		// _ret, _0 and _1 save the return value, result and error flag, which a resume reads back
		// into the locals.
		frame._ret = returnValue;
		frame._0 = result;
		frame._1 = errorFlag;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return returnValue;
	}

	/**
	 * Mirrors $moduleInit for the start phase: the annotations module's start runs first, then
	 * this module's start, and its result is returned only if it is an error.
	 */
	public static java.lang.Object $moduleStart(org.belmezo.jvm.scheduling.Strand strand) {

		strand.updateChannelDetails(new org.belmezo.jvm.values.ChannelDetails[0]);
		if (strand.cancel) {
			throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
		}

		java.lang.Object result = null;
		boolean errorFlag = false;

		int state = 0;
		if (strand.resumeIndex > 0) {

			$moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
			result = frame._0;
			errorFlag = frame._1;
			state = frame.state;
		}

		java.lang.Object returnValue = null;
		suspend: {
			switch (state) {
			case 0:
				ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
				if (strand.isYielded()) {
					break suspend;
				}
			case 1:
				state = 1;
				result = ballerina_lang_error__start_(strand);
				if (strand.isYielded()) {
					break suspend;
				}
				errorFlag = org.belmezo.jvm.TypeChecker.checkIsType(result,
						org.belmezo.jvm.types.BTypes.typeError) ? true : false;
			case 2:
				if (errorFlag) {
					returnValue = result;
				}
			case 3:
			case 4:
			case 5:
				return returnValue;
			default:
				break suspend;
			}
		}
		$moduleStartFrame frame = new $moduleStartFrame();
		frame._ret = returnValue;
		frame._0 = result;
		frame._1 = errorFlag;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return returnValue;
	}
}
