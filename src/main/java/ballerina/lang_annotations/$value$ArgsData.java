/*
 * Map value for the ArgsData record, whose initializer writes the default args entry when the
 * value is built. The constructor hands a new strand to $init, which forwards to ArgsData__init_.
 * That function restores its locals from a popped frame, runs the case chosen by its marker, and
 * saves a frame for any marker it does not handle.
 */
package ballerina.lang_annotations;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$ArgsData extends MapValueImpl implements MapValue {

    public static void ArgsData__init_(Strand strand, MapValue self) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // These locals, with marker, are what a saved frame carries; a resumed call takes all of
        // them, and even self, from the popped frame.
        ArrayValue args = null;
        long number = 0L;
        MapValue map = null;
        String name = null;
        Object value = null;
        int marker = 0;

        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            ArgsData__init_Frame frame = (ArgsData__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            args = frame._2;
            number = frame._3;
            map = frame._4;
            name = frame._5;
            value = frame._6;
            marker = frame.state;
        }

        Object temp = null;

        switch (marker) {
            case 0:
                // A fresh run stores the default for args, an empty string array whose size
                // argument is -1. It then falls through to case 1 and
                // returns.
                MapUtils.handleMapStore(self, "args", new ArrayValue(
                        new BArrayType(BTypes.typeString, -1), -1L));
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            // Only a marker below 0 or above 5 lands here; the locals go into a new frame stored
            // at strand.frames[resumeIndex] before the index is bumped.
            default:
                ArgsData__init_Frame frame = new ArgsData__init_Frame();
                frame._1 = temp;
                frame.$_self = self;
                frame._2 = args;
                frame._3 = number;
                frame._4 = map;
                frame._5 = name;
                frame._6 = value;
                frame.state = marker;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }


    public $value$ArgsData(BType type) {
        super(type);
        // A new strand on a scheduler that is never started lets construction run the initializer
        // without a caller's strand.
        $init(new Strand(new Scheduler(false)), this);
    }

    public static void $init(Strand strand, MapValue self) {
        ArgsData__init_(strand, self);
    }
}
