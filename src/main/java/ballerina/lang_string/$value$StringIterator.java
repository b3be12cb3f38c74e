/*
 * A runtime object value holding one string field, m, whose next method is handed to the library
 * routine Next.next with this object as its argument. Callers reach methods by name through call
 * and read or write the field by name through get and set. __init stops on a cancelled strand and
 * reloads its locals from a frame on the strand when resuming. It then stores m through set, so
 * the field-update check runs on it.
 */
package ballerina.lang_string;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.langlib.string.Next;

public class $value$StringIterator extends AbstractObjectValue implements ObjectValue {

    String m;

    public Object next(Strand $strand) {
        return Next.next($strand, this);
    }

    public void __init(Strand $strand, String m, boolean mPresent) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here, before the field is written.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String stringA = null;
        ObjectValue iterator = null;
        String stringB = null;
        Object object = null;
        int state = 0;
        // restore locals when the strand resumes after yielding
        if ($strand.resumeIndex > 0) {
            // The strand's frames array acts as a stack: the index is decremented before reading,
            // which pairs with the post-increment when a frame is pushed in the default branch.
            StringIterator___initFrame $frame = (StringIterator___initFrame) $strand.frames[--$strand.resumeIndex];
            m = $frame._2;
            mPresent = $frame._syn0;
            stringA = $frame._3;
            iterator = $frame._4;
            stringB = $frame._5;
            object = $frame._6;
            state = $frame.state;
        }

        Object $result = null;

        switch (state) {
            case 0:
                set("m", m);
                $result = null;
            // Case 0 falls through into these empty states, so a normal first call ends here
            // without pushing a frame.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // save locals so the strand can resume here later
                StringIterator___initFrame $typedFp = new StringIterator___initFrame();
                $typedFp._2 = m;
                $typedFp._syn0 = mPresent;
                $typedFp._3 = stringA;
                $typedFp._4 = iterator;
                $typedFp._5 = stringB;
                $typedFp._6 = object;
                $typedFp.state = state;
                $strand.frames[$strand.resumeIndex++] = $typedFp;
        }
    }

    public $value$StringIterator(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch(name) {
            case "next":
                // When the strand was parked on an external call, the value that call left in
                // returnValue is returned and the flag cleared, instead of running next a second
                // time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return next(strand);
                }
            case "__init":
                // args must hold the string first and then a Boolean; a null second element fails
                // when unboxed to boolean.
                __init(strand, (String) args[0], (Boolean) args[1]);
                return null;
        }
        // Any name other than next or __init ends here.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch(name) {
            case "m":
                return m;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The check runs before the name is matched, so it also sees writes that end in the
        // unknown-name exception below.
        checkFieldUpdate(name, value);
        switch(name) {
            case "m":
               this.m = (String) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public final BLock $lockm = new BLock();
    }
