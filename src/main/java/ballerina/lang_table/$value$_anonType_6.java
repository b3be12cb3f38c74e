/*
 * Builds a map value whose constructor runs a resumable init routine on a new strand. The init
 * method stops on cancellation, restores self, result and state from the strand's top frame if one
 * is saved, dispatches on that state, and pushes a fresh frame for any state outside 0 to 5.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$_anonType_6 extends MapValueImpl implements MapValue {
    public static void $anonType$6__init_(Strand ___strand, MapValue ___self) {
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked first, so a cancelled strand throws before any frame is popped or pushed.
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int ___state = 0;
        Object ___res = null;
        // A positive resumeIndex means a saved frame exists; the predecrement pops it, so a later
        // push reuses that slot.
        if (___strand.resumeIndex > 0) {
            $anonType$6__init_Frame ___frame = ($anonType$6__init_Frame) ___strand.frames[--___strand.resumeIndex];
            ___self = ___frame.$_self;
            ___res = ___frame._2;
            ___state = ___frame.state;
        }
        Object ___arg = null;
        // An unknown state saves the frame so the call can be resumed later.
        switch (___state) {
            // State 0 falls through to case 1 and state 2 to case 3 before breaking; states 4 and
            // 5 break at once.
            case 0:
                {
                    Object ___value = null;
                    int ___current = 0;
                }
            case 1:
                {
                    int ___current = 1;
                    int ___next = 4;
                    break;
                }
            case 2:
                {
                    int ___current = 2;
                }
            case 3:
                {
                    int ___current = 3;
                    int ___next = 4;
                    break;
                }
            case 4:
                {
                    int ___current = 4;
                    break;
                }
            case 5:
                break;
            default:
                $anonType$6__init_Frame ___frame$ = new $anonType$6__init_Frame();
                ___frame$._1 = ___arg;
                ___frame$.$_self = ___self;
                ___frame$._2 = ___res;
                ___frame$.state = ___state;
                // Storing and then incrementing leaves this frame on top, where the next call's
                // pop finds it.
                ___strand.frames[___strand.resumeIndex++] = ___frame$;
                return;
        }
        int ___current = 5;
    }

    public $value$_anonType_6(BType ___t) {
        super(___t);
        // Init runs on a strand and scheduler made here, not on one passed in by a caller.
        $init(new Strand(new Scheduler(false)), this);
    }

    public static void $init(Strand ___strand, MapValue ___self) {
        $anonType$6__init_(___strand, ___self);
    }
}
