/*
 * Builds and initialises an IntRange object from a start and an end value, as a resumable step
 * function on a strand. State 0 creates the object and copies the arguments, state 1 runs its
 * __init method, and state 2 and later return the object. If __init yields, the locals are saved
 * in a createIntRangeFrame on the strand and the call returns null; a later call with a positive
 * resumeIndex restores them and re-enters state 1.
 */
package ballerina.lang___internal;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;

public class int_range {

    public static ObjectValue createIntRange(Strand $ballerina_strand, long start, boolean startPresent, long end,
                                             boolean endPresent) {
        $ballerina_strand.updateChannelDetails(new ChannelDetails[0]);
        if ($ballerina_strand.cancel) {
            throw org.belmezo.jvm.BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue pendingRange = null;
        ObjectValue intRange = null;
        ObjectValue current = null;
        long startValue = 0L;
        long endValue = 0L;
        java.lang.Object pending = null;
        int $ballerina_state = 0;
        // Resume from the frame saved when the strand last yielded.
        if ($ballerina_strand.resumeIndex > 0) {
            createIntRangeFrame $ballerina_frame = (createIntRangeFrame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            start = $ballerina_frame._1;
            startPresent = $ballerina_frame._syn0;
            end = $ballerina_frame._2;
            endPresent = $ballerina_frame._syn1;
            pendingRange = $ballerina_frame._3;
            intRange = $ballerina_frame._4;
            current = $ballerina_frame._6;
            startValue = $ballerina_frame._7;
            endValue = $ballerina_frame._8;
            pending = $ballerina_frame._9;
            $ballerina_state = $ballerina_frame.state;
        }
        ObjectValue $ballerina_return_value = null;
        switch ($ballerina_state) {
            case 0:
                // current and intRange refer to the same object: intRange is what gets returned,
                // and current receives the __init call.
                current = intRange = new $value$IntRange((BObjectType) ___init.$type$IntRange);
                startValue = start;
                endValue = end;
                pending = null;
                $ballerina_state = 1;
            case 1:
                $ballerina_state = 1;
                // The arguments are passed as value and presence pairs, with each presence flag
                // given as true whatever startPresent and endPresent hold.
                current.call($ballerina_strand, "__init", startValue, true, endValue, true);
                if (!($ballerina_strand.isYielded())) {
                    // The object becomes the result only after __init finishes without yielding;
                    // after a yield it stays null, the frame is saved and the caller sees null.
                    $ballerina_return_value = (intRange);
                    $ballerina_state = 2;
                }
                else
                    break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return $ballerina_return_value;
        }
        // Save the frame so the strand can resume here.
        createIntRangeFrame $ballerina_frame = new createIntRangeFrame();
        $ballerina_frame._0 = $ballerina_return_value;
        $ballerina_frame._1 = start;
        $ballerina_frame._syn0 = startPresent;
        $ballerina_frame._2 = end;
        $ballerina_frame._syn1 = endPresent;
        $ballerina_frame._3 = pendingRange;
        $ballerina_frame._4 = intRange;
        $ballerina_frame._6 = current;
        $ballerina_frame._7 = startValue;
        $ballerina_frame._8 = endValue;
        $ballerina_frame._9 = pending;
        $ballerina_frame.state = $ballerina_state;
        $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
        return $ballerina_return_value;
    }
}
