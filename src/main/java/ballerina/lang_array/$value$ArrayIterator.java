/*
 * Iterator object over an ArrayValue. __init stores the array under the field name "m", held in
 * arr, and next hands the stepping to the library's Next.next with this object. Callers reach
 * members by name through call, get and set, and an unknown name throws BLangRuntimeException. A
 * call to next on a strand that is blocked on extern returns the strand's stored return value once
 * and clears the flag instead of stepping.
 */
package ballerina.lang_array;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.langlib.array.Next;

public class $value$ArrayIterator extends AbstractObjectValue implements ObjectValue {

    /**
     * Holds the array reached by the name "m" in get and set.
     */
    ArrayValue arr;
    public final BLock $lockm = new BLock();

    /**
     * Leaves the stepping to Next.next, passing this iterator; call may answer from a stored
     * result instead of reaching here.
     */
    public Object next(Strand strand) {
        return Next.next(strand, this);
    }

    public void __init(Strand strand, org.belmezo.jvm.values.ArrayValue barr, boolean copy) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue savedArr = null;
        ObjectValue savedObject = null;
        String savedName = null;
        Object savedValue = null;
        int state = 0;
        // Resuming a suspended call: restore locals from the saved frame
        if (strand.resumeIndex > 0) {
            // Pops the top frame, so it must be the one this method pushed; restoring replaces
            // barr and copy with the saved arguments.
            ArrayIterator___initFrame frame = (ArrayIterator___initFrame) strand.frames[--strand.resumeIndex];
            barr = frame._2;
            copy = frame._syn0;
            savedArr = frame._3;
            savedObject = frame._4;
            savedName = frame._5;
            savedValue = frame._6;
            state = frame.state;
        }
        Object result = null;
        // States 0 to 5 finish normally; 0 falls into 1, so only state 0 stores the array. Any
        // other state pushes a frame and returns early.
        switch (state) {
            case 0:
                {
                    set("m", barr);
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
                    ArrayIterator___initFrame frame = new ArrayIterator___initFrame();
                    frame._2 = barr;
                    frame._syn0 = copy;
                    frame._3 = savedArr;
                    frame._4 = savedObject;
                    frame._5 = savedName;
                    frame._6 = savedValue;
                    frame.state = state;
                    // Post-increment leaves resumeIndex one past this frame, matching the
                    // pre-decrement used when popping.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }

    public $value$ArrayIterator(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches __init and next by name. __init needs an ArrayValue and then a Boolean, otherwise
     * the casts throw ClassCastException.
     */
    @Override
    public Object call(Strand strand, String methodName, Object... objects) {
        switch (methodName) {
            case "__init":
                this.__init(strand, (org.belmezo.jvm.values.ArrayValue) objects[0], (Boolean) objects[1]);
                return null;
            case "next":
                // When the strand is blocked on extern, the value it stored is returned and the
                // flag cleared, so the following call runs next again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return next(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "m":
                return arr;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // Runs before the name is matched, so it sees unknown names too.
        checkFieldUpdate(name, value);

        switch (name) {
            case "m":
                // A value that is not an ArrayValue throws ClassCastException.
                arr = (ArrayValue) value;
                return;
                default:
                    throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
