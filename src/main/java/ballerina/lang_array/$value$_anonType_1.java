/*
 * Map value whose constructor runs its type's init routine at once, on a new strand with a
 * scheduler of its own. That routine, reached through $init, checks for cancellation, takes back
 * locals from a saved frame when the strand holds one, and then passes through a switch on the
 * resumed state. States 0 to 5 leave the map untouched, and any other state pushes a frame and
 * returns.
 */
package ballerina.lang_array;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$_anonType_1 extends MapValueImpl implements MapValue {

    public $value$_anonType_1(BType type) {
        super(type);
        // A fresh strand, so the init never sees frames saved on the caller's strand.
        Strand strand = new Strand(new Scheduler(false));
        $init(strand, this);
    }

    public static void $init(Strand strand, org.belmezo.jvm.values.MapValue self) {
        $anonType$1__init_(strand, self);
    }
    /**
     * Throws a cancelled-future error at once on a cancelled strand, before any frame is touched.
     */
    public static void $anonType$1__init_(Strand strand, org.belmezo.jvm.values.MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedValue = null;
        int state = 0;
        // Resuming a suspended call: restore locals from the saved frame
        if (strand.resumeIndex > 0) {
            $anonType$1__init_Frame frame = ($anonType$1__init_Frame) strand.frames[--strand.resumeIndex];
            Object restored = frame._1;
            self = frame.$_self;
            savedValue = frame._2;
            state = frame.state;
        }
        Object result = null;
        // A fresh call starts at 0, which falls into 1 and breaks; 2 falls into 3; 4 and 5 break
        // at once. All six reach the final statement with no effect on self.
        switch (state) {
            case 0:
                {
                    Object pending = null;
                    int step = 0;
                }
            case 1:
                {
                    int step = 1;
                    int nextStep = 4;
                    break;
                }
            case 2:
                {
                    int step = 2;
                }
            case 3:
                {
                    int step = 3;
                    int nextStep = 4;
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
                    // Unknown state: save locals so the call can be resumed later
                    $anonType$1__init_Frame frame = new $anonType$1__init_Frame();
                    frame._1 = result;
                    frame.$_self = self;
                    frame._2 = savedValue;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }

}
