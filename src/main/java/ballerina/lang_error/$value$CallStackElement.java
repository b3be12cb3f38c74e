/*
 * Map value whose constructor immediately runs its static init routine on a new strand backed by a
 * new scheduler. The routine follows the strand suspend protocol, restoring self, result and state
 * from a popped frame when resuming and pushing a new frame for states outside 0 to 5.
 */
package ballerina.lang_error;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$CallStackElement extends MapValueImpl implements MapValue {

    public static void CallStackElement__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Resume from the saved frame if this strand was suspended
        if (strand.resumeIndex > 0) {
            // Pops by pre-decrement; the restored self replaces the argument, so a resumed call
            // continues on the saved map.
            CallStackElement__init_Frame frame = (CallStackElement__init_Frame) strand.frames[--strand.resumeIndex];
            Object previous = frame._1;
            self = frame.$_self;
            result = frame._2;
            state = frame.state;
        }
        Object expressionValue = null;
        // States 0 and 2 fall into 1 and 3 before breaking; 4 and 5 break at once.
        switch (state) {
            case 0:
                {
                    Object temp = null;
                    int currentBlock = 0;
                }
            case 1:
                {
                    int currentBlock = 1;
                    int nextBlock = 4;
                    break;
                }
            case 2:
                {
                    int currentBlock = 2;
                }
            case 3:
                {
                    int currentBlock = 3;
                    int nextBlock = 4;
                    break;
                }
            case 4:
                {
                    int currentBlock = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // Saves expressionValue, self, result and state; a state outside 0 to 5 can
                    // come only from a restored frame.
                    CallStackElement__init_Frame frame = new CallStackElement__init_Frame();
                    frame._1 = expressionValue;
                    frame.$_self = self;
                    frame._2 = result;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int currentBlock = 5;
    }

    public $value$CallStackElement(BType type) {
        super(type);
        // Runs after super(type), so every construction runs the init routine on this object.
        $init(new Strand(new Scheduler(false)), this);
    }

    /**
     * Entry point that hands the caller's strand and map to the init routine.
     */
    public static void $init(Strand strand, MapValue value) {
        CallStackElement__init_(strand, value);
    }
}
