/*
 * Wraps an XML value as an object whose next method hands this iterator to the langlib Next.next,
 * which reads the value back from field m. Calls arrive by name through call: "next" first returns
 * a pending result if the strand was blocked on an external call, and "__init" runs a resumable
 * initializer. The initializer stores m through set, so checkFieldUpdate runs on it. It can park
 * its locals in an XMLIterator___initFrame on the strand's frame stack and restore them on the
 * next call. Only the field name "m" is accepted by get and set; any other name throws
 * BLangRuntimeException.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;
import org.belmezo.langlib.xml.Next;

public class $value$XMLIterator extends AbstractObjectValue implements ObjectValue {

    /**
     * Filled by __init through set("m", ...) and read by get("m").
     */
    XMLValue m;

    public final BLock $lockm = new BLock();

    /**
     * Delegates the whole iteration step to the langlib Next.next, passing this object as the
     * iterator.
     */
    public Object next(Strand strand) {
        return Next.next(strand, this);
    }

    public void __init(Strand strand, XMLValue m, boolean synthetic) {
        // Channel details are reset to an empty array before the cancellation check.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here, before any frame is popped or m is set.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        XMLValue xmlValue = null;
        ObjectValue objectValue = null;
        String name = null;
        Object value = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the frame most recently pushed by the post-increment in the
            // suspend branch, so resumeIndex works as a stack depth.
            XMLIterator___initFrame frame = (XMLIterator___initFrame) strand.frames[--strand.resumeIndex];
            m = frame._2;
            synthetic = frame._syn0;
            xmlValue = frame._3;
            objectValue = frame._4;
            name = frame._5;
            value = frame._6;
            state = frame.state;
        }
        Object temp = null;
        // Trace: state 0 sets m and falls through into case 1, which breaks. State 2 falls into 3
        // and breaks, and states 4 and 5 break at once. Only a restored state outside 0 to 5, such
        // as 6, reaches the suspend branch.
        switch (state) {
            case 0:
                {
                    // Going through set rather than assigning the field runs checkFieldUpdate and
                    // the XMLValue cast.
                    this.set("m", m);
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
                    XMLIterator___initFrame frame = new XMLIterator___initFrame();
                    frame._2 = m;
                    frame._syn0 = synthetic;
                    frame._3 = xmlValue;
                    frame._4 = objectValue;
                    frame._5 = name;
                    frame._6 = value;
                    frame.state = state;
                    // Post-increment pushes the frame at the current depth so that the next resume
                    // pops this same frame.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 5;
    }

    public $value$XMLIterator(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "next":
                // When the strand was blocked on an external call, the flag is cleared and the
                // stored returnValue is returned instead of running next again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return next(strand);
            case "__init":
                // args[0] must be an XMLValue and args[1] a Boolean. A null Boolean throws
                // when it is unboxed.
                __init(strand, (XMLValue) args[0], (Boolean) args[1]);
                return null;
        }
        // Reached for any name other than "next" or "__init", including names that differ only in
        // case.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "m":
                return m;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The update check runs before the name is matched, so it also sees names that then throw
        // below.
        checkFieldUpdate(name, value);
        switch (name) {
            case "m":
                // A value that is not an XMLValue throws ClassCastException here after the update
                // check has passed; null is stored as is.
                m = (XMLValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
