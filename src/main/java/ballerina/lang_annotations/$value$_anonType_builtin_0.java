/*
 * Map value for the anonymous record that serves as the error detail type, with message, cause and
 * rest fields. Its initializer stores nothing: markers 0 to 5 return at once, and construction
 * runs it on a new strand through $init.
 */
package ballerina.lang_annotations;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$_anonType_builtin_0 extends MapValueImpl implements MapValue {

    public static void $anonType$builtin$0__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object value = null;
        int marker = 0;

        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // A resumed call restores self, value and the marker from the frame on top of
            // strand.frames.
            $anonType$builtin$0__init_Frame frame = ($anonType$builtin$0__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            value = frame._2;
            marker = frame.state;
        }

        Object temp = null;

        switch (marker) {
            case 0:
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            // A marker outside 0 to 5 saves self, value and the marker into a new frame and pushes
            // it.
            default:
                $anonType$builtin$0__init_Frame frame = new $anonType$builtin$0__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = value;
                frame.state = marker;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }


    public $value$_anonType_builtin_0(BType type) {
        super(type);
        $init(new Strand(new Scheduler(false)), this);
    }

    public static void $init(Strand strand, MapValue self) {
        $anonType$builtin$0__init_(strand, self);
    }

}
