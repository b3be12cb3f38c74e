/*
 * Initialises, starts and stops the lang_decimal module and registers a ValueCreator for it that
 * builds no record or object values. main schedules $moduleInit and then $moduleStart, each on a
 * new strand with 100 frame slots, and stops at the first panic. $moduleInit runs the
 * lang_annotations init and then this module's init, which registers the value creator and creates
 * the annotation data map; $moduleStart calls the two start functions in the same order.
 * $moduleStop runs this module's stop before the lang_annotations stop. $moduleInit, $moduleStart
 * and ballerina_lang_decimal__init_ keep a state number and push a frame onto strand.frames when a
 * call yields, so calling again resumes at that state.
 */
package ballerina.lang_decimal;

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
   * Null until ballerina_lang_decimal__init_ passes state 1; each completed init replaces it with
   * a new empty map typed for any values.
   */
  public static MapValue $annotation_data;
  public static final BLock $lock$annotation_data = new BLock();
  public static boolean serviceEPAvailable = false;
  /**
     * Record Value Type Creator Method
     *
     * @param typeName Type name
     */
  @Override
  public  MapValue createRecordValue(String typeName) {
    switch (typeName.hashCode()) {
        default:
          throw new BLangRuntimeException("No such field or method: " + typeName);
        }
  }
  /**
     * Object Value Type Creator Method
     *
     * @param typeName Type name
     */
  @Override
  public  ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand parent, Map properties,
                                        Object[] args) {
    switch (typeName.hashCode()) {
          default:
            throw new BLangRuntimeException("No such field or method: " + typeName);
        }
  }
  public static void main(String[] args) {
      // Configurations come from the command-line args, and listeners and the shutdown hook are
      // set up before any module code is scheduled.
      LaunchUtils.initConfigurations(args);
      LaunchUtils.startListeners(false);
      Runtime.getRuntime().addShutdownHook(
      new ___init$SignalListener());
      Scheduler scheduler = new Scheduler(false);
      // The single-element argument array leaves slot 0 for the Strand that the lambda adapter
      // casts and passes to $moduleInit.
      FutureValue futureValue = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
      // Gives the new strand 100 frame slots, which bounds how many frames the yield-and-resume
      // protocol can push at once.
      futureValue.strand.frames = new Object[100];
      futureValue.strand.scheduler.start();
      // A panic during init stops main before $moduleStart is scheduled and before listeners are
      // stopped; otherwise the init result, null or an error value, goes to
      // handleRuntimeReturnValues.
      if (futureValue.panic != null) {
        RuntimeUtils.handleRuntimeErrors(futureValue.panic);
        return;
      } else {
        RuntimeUtils.handleRuntimeReturnValues(futureValue.result);
      }
      // Start reuses the same scheduler with a new strand and new frames, and runs only if init
      // finished without a panic.
      futureValue = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
      futureValue.strand.frames = new Object[100];
      futureValue.strand.scheduler.start();
      if (futureValue.panic != null) {
        RuntimeUtils.handleRuntimeErrors(futureValue.panic);
        return;
      } else {
        RuntimeUtils.handleRuntimeReturnValues(futureValue.result);
      }
      // Reached only when neither phase panicked, since both panic branches return first.
      LaunchUtils.stopListeners(false);
  }
  /**
   * These adapters fit the FPValue function shape, taking the strand from args[0]; the stop
   * adapters return nothing because they are scheduled as consumers.
   */
  public static Object $lambda$$moduleInit$(Object[] args) {
    return $moduleInit((Strand) args[0]);
  }
  public static Object $lambda$$moduleStart$(Object[] args) {
    return $moduleStart((Strand) args[0]);
  }
  public static void $lambda$ballerina_lang_decimal__stop_(Object[] args) {
    ballerina_lang_decimal__stop_((Strand) args[0]);
  }
  public static void $lambda$ballerina_lang_annotations__stop_(Object[] args) {
    ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
  }
  public static void $createTypeInstances() {
  }
  public static void $createTypes() {
    $createTypeInstances();
  }
  public static void $currentModuleInit(Strand $strand$) {
    $createTypes();
    // Registers a new ___init under the module key; because both creator methods throw for every
    // name, lookups through it fail for any type.
    ValueCreator.addValueCreator("ballerina/lang_decimal", new ___init());
  }
  /**
   * Uses its own scheduler, runs this module's stop before the lang_annotations stop, and logs a
   * panic instead of rethrowing it; a panic in the first stop means the second is never scheduled.
   */
  public static void $moduleStop() {
    Scheduler scheduler = new Scheduler(1, false);
    FutureValue futureValue = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_decimal__stop_, null), null);
    futureValue.strand.frames = new Object[100];
    futureValue.strand.scheduler.start();
    if (futureValue.panic != null) {
      RuntimeUtils.silentlyLogBadSad(futureValue.panic);
      return;
    }
    futureValue = scheduler.scheduleConsumer(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null), null);
    futureValue.strand.frames = new Object[100];
    futureValue.strand.scheduler.start();
    if (futureValue.panic != null) {
      RuntimeUtils.silentlyLogBadSad(futureValue.panic);
    }
  }
  public static Object ballerina_lang_decimal__init_(Strand $strand$) {
    $strand$.updateChannelDetails(new ChannelDetails[0]);
    if ($strand$.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    int state = 0;
    if ($strand$.resumeIndex > 0) {
      // Only the state is restored, because this function keeps no other locals across a yield.
      ballerina_lang_decimal__init_Frame frame = (ballerina_lang_decimal__init_Frame) $strand$.frames[--$strand$.resumeIndex];
      state = frame.state;
    }
    Object result = null;
    switch (state) {
        case 0:
            // State is never advanced past 0 here, so if $currentModuleInit yields, a resume
            // repeats type creation and registration before the map is built.
            $currentModuleInit($strand$);
            if ($strand$.isYielded()) {
                break;
            }
            // fall through
        case 1:
            // Created after the value creator is registered; result stays null, so $moduleInit
            // sees no error from this step.
            $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            result = null;
            // fall through
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
            return result;
        default:
            break;
    }
    // Save the current state so the strand can resume here after yielding
    ballerina_lang_decimal__init_Frame frame = new ballerina_lang_decimal__init_Frame();
    frame._0 = result;
    frame.state = state;
    $strand$.frames[$strand$.resumeIndex++] = frame;
    return result;
  }
  public static Object ballerina_lang_decimal__start_(Strand $strand$) {
    $strand$.updateChannelDetails(new ChannelDetails[0]);
    if ($strand$.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    int state = 0;
    if ($strand$.resumeIndex > 0) {
      ballerina_lang_decimal__start_Frame frame = (ballerina_lang_decimal__start_Frame) $strand$.frames[--$strand$.resumeIndex];
      state = frame.state;
    }
    Object result = null;
    // States 0 to 5 all finish at once with null; any other restored state is pushed back in a new
    // frame unchanged and null is returned.
    switch (state) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        default:
            ballerina_lang_decimal__start_Frame frame = new ballerina_lang_decimal__start_Frame();
            frame._0 = result;
            frame.state = state;
            $strand$.frames[$strand$.resumeIndex++] = frame;
            return result;
    }
    return result;
  }
  public static void ballerina_lang_decimal__stop_(Strand $strand$) {
    $strand$.updateChannelDetails(new ChannelDetails[0]);
    if ($strand$.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    int state = 0;
    if ($strand$.resumeIndex > 0) {
      ballerina_lang_decimal__stop_Frame frame = (ballerina_lang_decimal__stop_Frame) $strand$.frames[--$strand$.resumeIndex];
      state = frame.state;
    }
    Object result = null;
    // As in ballerina_lang_decimal__start_, known states do nothing, and an unknown state is saved
    // again before returning.
    switch (state) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        default:
            ballerina_lang_decimal__stop_Frame frame = new ballerina_lang_decimal__stop_Frame();
            frame._0 = result;
            frame.state = state;
            $strand$.frames[$strand$.resumeIndex++] = frame;
            return;
    }
  }
  public static Object $moduleInit(Strand $strand$) {
    $strand$.updateChannelDetails(new ChannelDetails[0]);
    if ($strand$.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    // value holds this module's init result and errorFlag whether it is an error; both are saved
    // as _0 and _1 in $moduleInitFrame.
    Object value = null;
    boolean errorFlag = false;
    int state = 0;
    if ($strand$.resumeIndex > 0) {
      $moduleInitFrame frame = ($moduleInitFrame) $strand$.frames[--$strand$.resumeIndex];
      value = frame._0;
      errorFlag = frame._1;
      state = frame.state;
    }
    Object ret = null;
    switch (state) {
        case 0:
            // If the lang_annotations init yields, state is still 0, so a resume repeats it before
            // this module's init.
            ballerina.lang_annotations.___init.ballerina_lang_annotations__init_($strand$);
            if ($strand$.isYielded()) {
                break;
            }
            // fall through
        case 1:
            // Recording state 1 before the call makes a yield inside this module's init resume
            // with that call rather than with the annotations init.
            state = 1;
            value = ballerina_lang_decimal__init_($strand$);
            if ($strand$.isYielded()) {
                break;
            }
            // A non-error result, such as the null from ballerina_lang_decimal__init_, leaves
            // errorFlag false, so the method returns null.
            errorFlag = TypeChecker.checkIsType(value, BTypes.typeError);
            // fall through
        case 2:
            // Only an error result is returned from module initialization
            if (!errorFlag) {
                return ret;
            }
            ret = value;
            return ret;
        // States 3 to 5 run nothing and return null.
        case 3:
        case 4:
        case 5:
            return ret;
        default:
            break;
    }
    // Save the current state so the strand can resume here after yielding
    $moduleInitFrame frame = new $moduleInitFrame();
    frame._ret = ret;
    frame._0 = value;
    frame._1 = errorFlag;
    frame.state = state;
    $strand$.frames[$strand$.resumeIndex++] = frame;
    return ret;
  }
  /**
   * Follows $moduleInit step for step with the start functions and $moduleStartFrame.
   */
  public static Object $moduleStart(Strand $strand$) {
    $strand$.updateChannelDetails(new ChannelDetails[0]);
    if ($strand$.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    Object value = null;
    boolean errorFlag = false;
    int state = 0;
    if ($strand$.resumeIndex > 0) {
      $moduleStartFrame frame = ($moduleStartFrame) $strand$.frames[--$strand$.resumeIndex];
      value = frame._0;
      errorFlag = frame._1;
      state = frame.state;
    }
    Object ret = null;
    switch (state) {
        case 0:
            ballerina.lang_annotations.___init.ballerina_lang_annotations__start_($strand$);
            if ($strand$.isYielded()) {
                break;
            }
            // fall through
        case 1:
            state = 1;
            value = ballerina_lang_decimal__start_($strand$);
            if ($strand$.isYielded()) {
                break;
            }
            // ballerina_lang_decimal__start_ returns null on every path, so once it completes
            // errorFlag is false and this method returns null.
            errorFlag = TypeChecker.checkIsType(value, BTypes.typeError);
            // fall through
        case 2:
            // Only an error result is returned from module start
            if (!errorFlag) {
                return ret;
            }
            ret = value;
            return ret;
        case 3:
        case 4:
        case 5:
            return ret;
        default:
            break;
    }
    // Save the current state so the strand can resume here after yielding
    $moduleStartFrame frame = new $moduleStartFrame();
    frame._ret = ret;
    frame._0 = value;
    frame._1 = errorFlag;
    frame.state = state;
    // Pushes the frame at resumeIndex and advances it, so the next call pops it and continues at
    // the saved state.
    $strand$.frames[$strand$.resumeIndex++] = frame;
    return ret;
  }
}
