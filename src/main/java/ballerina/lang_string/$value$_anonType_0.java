/*
 * A map value whose constructor at once runs its type's init routine, on a fresh strand created
 * with a new Scheduler. The init routine throws if the strand is cancelled and reloads its locals
 * from a frame on the strand when resuming. For states 0 to 5 it then returns without changing the
 * map.
 */
package ballerina.lang_string;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$_anonType_0 extends MapValueImpl implements MapValue {

        public static void $anonType$0__init_(Strand $strand, MapValue $_self) {
            $strand.updateChannelDetails(new ChannelDetails[0]);
            if ($strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            Object res = null;
            int state = 0;
            // restore locals when the strand resumes after yielding
            if ($strand.resumeIndex > 0) {
                // Pops the frame: resumeIndex is decremented before indexing, matching the
                // post-increment when a frame is pushed below.
                $anonType$0__init_Frame $frame = ($anonType$0__init_Frame) $strand.frames[--$strand.resumeIndex];
                $_self = $frame.$_self;
                res = $frame._2;
                state = $frame.state;
            }

            Object $result = null;

            switch (state) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    break;
                // Only a state outside 0 to 5 reaches this branch; starting from state 0, nothing
                // is pushed.
                default:
                    // save locals so the strand can resume here later
                    $anonType$0__init_Frame $typedFp = new $anonType$0__init_Frame();
                    // $result is never assigned after its null start, so this slot always receives
                    // null.
                    $typedFp._1 = $result;
                    $typedFp.$_self = $_self;
                    $typedFp._2 = res;
                    $typedFp.state = state;
                    $strand.frames[$strand.resumeIndex++] = $typedFp;
            }
        }

        public $value$_anonType_0(BType type){
            super(type);
            // Init runs on a new strand rather than one supplied by a caller.
            $init(new Strand(new Scheduler(false)), this);
        }

        public static void $init(Strand $strand, MapValue $value){
            $anonType$0__init_($strand, $value);
        }
    }
