/*
 * Wraps a table as an iterator object and hands each next step to Next.next. __init stores the
 * table in field m through set, so checkFieldUpdate runs first. Apart from that store, __init
 * follows a resumable pattern: a cancellation check, a restore from a pending frame, a switch on
 * state, and a frame push for any state outside 0 to 5. call, get and set each dispatch on a name
 * string and throw BLangRuntimeException for any name they do not know.
 */
package ballerina.lang_table;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.langlib.table.Next;

public class $value$TableIterator extends AbstractObjectValue implements ObjectValue {
    public final BLock $lockm = new BLock();
    /**
     * Written by __init or set("m") and read by get("m"); the constructor does not touch it, so it
     * stays null until one of those runs.
     */
    TableValue m;

    public Object next(Strand ___strand) {
        return Next.next(___strand, this);
    }

    /**
     * Stores the table in m. mPresent is not read here; it is only carried through saved frames.
     */
    public void __init(Strand ___strand, TableValue m, boolean mPresent) {
        ___strand.updateChannelDetails(new ChannelDetails[0]);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TableValue ___tableA = null;
        TableValue ___tableB = null;
        ObjectValue ___iterator = null;
        String ___string = null;
        Object ___object = null;
        int ___state = 0;
        // Values from the popped frame override the arguments passed to this call, including m and
        // mPresent.
        if (___strand.resumeIndex > 0) {
            // Popping turns resumeIndex 2 into 1; the top frame must be a
            // TableIterator___initFrame or the cast throws.
            TableIterator___initFrame ___frame = (TableIterator___initFrame) ___strand.frames[--___strand.resumeIndex];
            m = ___frame._2;
            mPresent = ___frame._syn0;
            ___tableA = ___frame._3;
            ___tableB = ___frame._4;
            ___iterator = ___frame._5;
            ___string = ___frame._6;
            ___object = ___frame._7;
            ___state = ___frame.state;
        }
        Object ___arg = null;
        // An unknown state saves the frame so the call can be resumed later.
        switch (___state) {
            // Only state 0 stores m. It then falls into state 1 and leaves the switch, while a
            // resumed state 2, 3, 4 or 5 returns without storing anything.
            case 0:
                {
                    set("m", m);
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
                // Saves m, mPresent and every restored local into a new frame at
                // frames[resumeIndex] and advances the index, matching the restore above field for
                // field.
                TableIterator___initFrame ___frame$ = new TableIterator___initFrame();
                ___frame$._2 = m;
                ___frame$._syn0 = mPresent;
                ___frame$._3 = ___tableA;
                ___frame$._4 = ___tableB;
                ___frame$._5 = ___iterator;
                ___frame$._6 = ___string;
                ___frame$._7 = ___object;
                ___frame$.state = ___state;
                ___strand.frames[___strand.resumeIndex++] = ___frame$;
                return;
        }
        int ___current = 5;
    }

    public $value$TableIterator(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                // args[1] is cast to Boolean and unboxed, so a null there throws
                // NullPointerException; __init produces no value, so call returns null.
                __init(strand, (TableValue) args[0], (java.lang.Boolean) args[1]);
                return null;
            case "next":
                // When the strand is blocked on an external call, the flag is cleared and the
                // stored returnValue is returned instead of calling next again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return next(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "m":
                return this.m;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so unknown names reach it too; a value
        // for m that is not a TableValue fails the cast.
        checkFieldUpdate(name, value);
        switch (name) {
            case "m":
                this.m = (TableValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
