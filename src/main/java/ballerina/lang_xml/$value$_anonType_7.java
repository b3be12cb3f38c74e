/*
 * Makes a map value whose constructor runs an initializer right away on a freshly created Strand
 * and Scheduler. $init forwards to the resumable $anonType$7__init_. If the strand holds a saved
 * frame, that method pops a $anonType$7__init_Frame to restore self, a local and its state;
 * otherwise it starts at state 0. States 0 to 5 finish without touching the map. Any other state
 * saves a new frame on the strand and returns.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$_anonType_7 extends MapValueImpl implements MapValue {

    public static void $anonType$7__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object value = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            // Popping with a pre-decrement pairs with the push in the suspend branch.
            $anonType$7__init_Frame frame = ($anonType$7__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            value = frame._2;
            state = frame.state;
        }
        Object temp = null;
        // Trace: state 0 falls into case 1, which breaks. State 2 falls into case 3, which breaks.
        // Only a restored state outside 0 to 5 reaches default.
        switch (state) {
            case 0:
                {
                    Object pending = null;
                    int step = 0;
                }
            case 1:
                {
                    int step = 1;
                    int target = 4;
                    break;
                }
            case 2:
                {
                    int step = 2;
                }
            case 3:
                {
                    int step = 3;
                    int target = 4;
                    break;
                }
            case 4:
                {
                    int step = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // suspend: save the locals so the strand can resume here
                    $anonType$7__init_Frame frame = new $anonType$7__init_Frame();
                    // temp is null here, since it is assigned only at its declaration.
                    frame._1 = temp;
                    frame.$_self = self;
                    frame._2 = value;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }

    public $value$_anonType_7(BType type) {
        super(type);
        // Each construction gets its own strand and scheduler, so the initializer finishes inside
        // the constructor and never shares a caller's frame stack.
        Strand strand = new Strand(new Scheduler(false));
        $init(strand, this);
    }

    /**
     * Static entry point shared by the constructor; it only forwards to $anonType$7__init_.
     */
    public static void $init(Strand strand, MapValue self) {
        $anonType$7__init_(strand, self);
    }
}
