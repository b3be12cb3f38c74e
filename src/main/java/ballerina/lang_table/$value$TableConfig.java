/*
 * Builds a TableConfig map value and runs its initializer during construction on a fresh strand.
 * TableConfig__init_ checks the strand for cancellation and restores self, the result slot and the
 * state from a pending frame when resumeIndex is positive. It then switches on that state. States
 * 0 through 5 only set locals and return, while any other state pushes a new
 * TableConfig__init_Frame and returns so that a later call can resume it.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class $value$TableConfig extends MapValueImpl implements MapValue {
    public static void TableConfig__init_(Strand ___strand, MapValue ___self) {
        // Registers an empty channel list before any other step runs.
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int ___state = 0;
        Object ___res = null;
        // Example: resumeIndex 1 pops frames[0] and leaves the index at 0; that frame must be a
        // TableConfig__init_Frame or the cast throws.
        if (___strand.resumeIndex > 0) {
            TableConfig__init_Frame ___frame = (TableConfig__init_Frame) ___strand.frames[--___strand.resumeIndex];
            ___self = ___frame.$_self;
            ___res = ___frame._2;
            ___state = ___frame.state;
        }
        Object ___arg = null;
        // An unknown state saves the frame so the call can be resumed later.
        switch (___state) {
            // State 0 falls into 1 and state 2 falls into 3, so the four entry states reach two
            // exits.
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
                // The frame goes to frames[resumeIndex] and the index is then advanced; _1
                // receives arg, which is still null at this point.
                TableConfig__init_Frame ___frame$ = new TableConfig__init_Frame();
                ___frame$._1 = ___arg;
                ___frame$.$_self = ___self;
                ___frame$._2 = ___res;
                ___frame$.state = ___state;
                ___strand.frames[___strand.resumeIndex++] = ___frame$;
                return;
        }
        int ___current = 5;
    }

    public $value$TableConfig(BType ___t) {
        super(___t);
        $init(new Strand(new Scheduler(false)), this);
    }

    public static void $init(Strand ___strand, MapValue ___self) {
        TableConfig__init_(___strand, ___self);
    }
}
