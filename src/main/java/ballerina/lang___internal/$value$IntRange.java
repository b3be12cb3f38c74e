/*
 * Gives each long from iStart up to iEnd in turn, both ends included. __init sets the three
 * counters, hasNext tests iCurrent against both bounds, and next calls hasNext before it builds a
 * {value} record and moves iCurrent on, so the counters are the only state the methods share. Each
 * method can push its locals as a frame on the strand and pop them on the next call, so a yielded
 * call resumes where it stopped.
 */
package ballerina.lang___internal;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Counts from iStart to iEnd, both included; iCurrent is the next value to give. Fields and
 * methods are reached by name through call, get and set; an unknown name throws.
 */
public class $value$IntRange extends AbstractObjectValue implements ObjectValue {

    long iStart;
    public final BLock $lockiStart = new BLock();
    long iEnd;
    public final BLock $lockiEnd = new BLock();
    long iCurrent;
    public final BLock $lockiCurrent = new BLock();

    /**
     * Must run before hasNext or next: until then all three counters are 0, so hasNext reports
     * true and next gives {value: 0}.
     */
    public void __init(Strand strand, long start, boolean startPresent, long end, boolean endPresent) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Resuming a suspended call: restore the arguments from the saved frame
        if (strand.resumeIndex > 0) {
            // Pops the top frame, so it must be the one this method pushed; a frame of another
            // class throws ClassCastException.
            IntRange___initFrame frame = (IntRange___initFrame) strand.frames[--strand.resumeIndex];
            start = frame._2;
            startPresent = frame._syn0;
            end = frame._3;
            endPresent = frame._syn1;
            state = frame.state;
        }
        // Only state 0 sets the fields; states 1 to 5 finish with no effect. Any other state
        // pushes a frame and returns.
        switch (state) {
            // Writes go through set, which boxes each value to Long and runs checkFieldUpdate;
            // __init(1, true, 3, true) leaves iStart 1, iEnd 3 and iCurrent 1.
            case 0:
                set("iStart", start);
                set("iEnd", end);
                set("iCurrent", start);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                break;
        }
        // Save the arguments so the call can be resumed later
        IntRange___initFrame frame = new IntRange___initFrame();
        frame._2 = start;
        frame._syn0 = startPresent;
        frame._3 = end;
        frame._syn1 = endPresent;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Reports whether iCurrent still lies in the range. A range whose start exceeds its end is
     * empty from the outset: with start 5 and end 2, 5 <= 5 holds but 5 <= 2 fails.
     */
    public boolean hasNext(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            IntRange_hasNextFrame frame = (IntRange_hasNextFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // For the range 1 to 3 this holds while iCurrent is 1, 2 or 3 and fails at 4.
                result = iStart <= iCurrent && iCurrent <= iEnd;
            case 1:
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        IntRange_hasNextFrame frame = new IntRange_hasNextFrame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Gives {value: iCurrent} and moves iCurrent on by one, or null once the range is used up.
     */
    public Object next(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean more = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            IntRange_nextFrame frame = (IntRange_nextFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            more = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // If hasNext yields, the state stays 0 and the call is made again on resume.
                more = hasNext(strand);
                // hasNext pushed its frame before next pushes its own, so next's frame ends on
                // top; on resume next pops first, and its repeated hasNext call then pops the one
                // beneath.
                if (strand.isYielded()) {
                    break;
                }
            case 1:
                if (more) {
                    // For the range 1 to 3 with iCurrent at 3, this builds {value: 3} and leaves
                    // iCurrent at 4, so the following call returns null.
                    MapValue record = new $value$_anonType_0(___init.$type$$anonType$0);
                    // The value is read before iCurrent moves on. With iEnd at Long.MAX_VALUE,
                    // adding one wraps iCurrent to Long.MIN_VALUE, which fails iStart <= iCurrent
                    // unless iStart is Long.MIN_VALUE too.
                    record.put("value", iCurrent);
                    set("iCurrent", iCurrent + 1);
                    result = record;
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        IntRange_nextFrame frame = new IntRange_nextFrame();
        frame._0 = result;
        frame._1 = more;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public $value$IntRange(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name; hasNext's result comes back boxed as Boolean and __init's as
     * null. Arguments of the wrong type, or too few of them, throw ClassCastException or
     * ArrayIndexOutOfBoundsException before __init runs.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                // Each int comes followed by its flag, as createIntRange passes them.
                __init(strand, (Long) args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3]);
                return null;
            case "hasNext":
                return hasNext(strand);
            case "next":
                return next(strand);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "iStart":
                return iStart;
            case "iEnd":
                return iEnd;
            case "iCurrent":
                return iCurrent;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * checkFieldUpdate runs before the name is matched; a value that is not a Long then throws
     * ClassCastException and leaves the field unchanged.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "iStart":
                iStart = (Long) value;
                return;
            case "iEnd":
                iEnd = (Long) value;
                return;
            case "iCurrent":
                iCurrent = (Long) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
