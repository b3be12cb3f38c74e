/*
 * Runtime object value holding one array field, callStack, which is reached by name through call,
 * get and set. Its __init follows the strand suspend protocol: it checks for cancellation, pops a
 * saved frame when resuming, switches on the state, and pushes a frame back for any state outside
 * 0 to 5.
 */
package ballerina.lang_error;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;

public class $value$CallStack extends AbstractObjectValue implements ObjectValue {

    ArrayValue callStack;
    /**
     * Final, so each instance keeps the same lock for its whole life.
     */
    public final BLock $lockcallStack = new BLock();

    public void __init(Strand strand) {
        // Channel details are updated with an empty array before the cancellation check, so they
        // change even when the error is thrown.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Resume from the saved frame if this strand was suspended
        if (strand.resumeIndex > 0) {
            // Pops the top frame by pre-decrement: with resumeIndex 1 it reads frames[0] and
            // leaves the index at 0, mirroring the post-increment push below.
            CallStack___initFrame frame = (CallStack___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._2;
            state = frame.state;
        }
        Object expressionValue = null;
        // States 0 and 2 have no break and fall into 1 and 3; states 0 to 5 all exit the method
        // normally.
        switch (state) {
            case 0:
                {
                    Object temp = null;
                    int currentBlock = 0;
                }
            case 1:
                {
                    int currentBlock = 1;
                    int nextBlock = 4;
                    break;
                }
            case 2:
                {
                    int currentBlock = 2;
                }
            case 3:
                {
                    int currentBlock = 3;
                    int nextBlock = 4;
                    break;
                }
            case 4:
                {
                    int currentBlock = 4;
                    break;
                }
            case 5:
                break;
            default:
                {
                    // Only a restored frame can bring a state outside 0 to 5, because state starts
                    // at 0 otherwise.
                    CallStack___initFrame frame = new CallStack___initFrame();
                    frame._2 = result;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int currentBlock = 5;
    }

    public $value$CallStack(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Any name other than "__init" reaches the exception below; "__init" yields null.
        switch (name) {
            case "__init":
                this.__init(strand);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "callStack":
                return this.callStack;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The update is checked before the name is matched; a value that is not an ArrayValue
        // fails the cast with ClassCastException.
        this.checkFieldUpdate(name, value);
        switch (name) {
            case "callStack":
                this.callStack = (ArrayValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

}
