/*
 * Exposes the array language-library operations as static methods that each take the current
 * Strand, the array or other input, and a boolean after every argument recording whether it was
 * supplied. Apart from iterator and indexOf, each method forwards straight to the matching helper
 * class, passing the strand and the argument values but not the presence flags. indexOf is the one
 * method that reads a flag, using 0 when no start index is given. iterator works differently: it
 * is a resumable state machine that builds an iterator object and runs its __init method. It saves
 * or restores its locals through strand.frames, so it can continue after the strand yields.
 */
package ballerina.lang_array;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.langlib.array.Enumerate;
import org.belmezo.langlib.array.Filter;
import org.belmezo.langlib.array.ForEach;
import org.belmezo.langlib.array.FromBase16;
import org.belmezo.langlib.array.FromBase64;
import org.belmezo.langlib.array.IndexOf;
import org.belmezo.langlib.array.Length;
import org.belmezo.langlib.array.Map;
import org.belmezo.langlib.array.Pop;
import org.belmezo.langlib.array.Push;
import org.belmezo.langlib.array.Reduce;
import org.belmezo.langlib.array.Remove;
import org.belmezo.langlib.array.RemoveAll;
import org.belmezo.langlib.array.Reverse;
import org.belmezo.langlib.array.SetLength;
import org.belmezo.langlib.array.Shift;
import org.belmezo.langlib.array.Slice;
import org.belmezo.langlib.array.Sort;
import org.belmezo.langlib.array.ToBase16;
import org.belmezo.langlib.array.ToBase64;
import org.belmezo.langlib.array.Unshift;

public class array {
    public static long length(Strand strand, ArrayValue arr, boolean arrPresent) {
        return Length.length(strand, arr);
    }

    /**
     * Returns the new iterator only once its __init call has completed; if __init yields, it
     * returns null after pushing an iteratorFrame, and a later call with resumeIndex above zero
     * continues at state 1.
     */
    public static ObjectValue iterator(Strand strand, ArrayValue arr, boolean arrPresent) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked on every entry, including resumed ones, so a cancelled strand
        // throws before any frame is popped or pushed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue pending = null;
        ObjectValue newIterator = null;
        ObjectValue iteratorRef = null;
        ArrayValue initArr = null;
        Object initResult = null;
        int state = 0;
        // resumeIndex acts as a stack pointer into strand.frames: the pre-decrement pops the frame
        // pushed by the save at the end, e.g. with resumeIndex 1 it reads frames[0] and leaves
        // resumeIndex at 0.
        if (strand.resumeIndex > 0) {
            // Restore the locals saved when the strand last yielded
            iteratorFrame frame = (iteratorFrame) strand.frames[--strand.resumeIndex];
            arr = frame._1;
            arrPresent = frame._syn0;
            pending = frame._2;
            newIterator = frame._3;
            iteratorRef = frame._5;
            initArr = frame._6;
            initResult = frame._7;
            state = frame.state;
        }
        ObjectValue result = null;
        switch (state) {
            case 0:
                // State 0 runs only on a first entry; it creates the object and keeps arr as the
                // __init argument, so a resumed call does not build a second iterator.
                newIterator = new $value$ArrayIterator((BObjectType) ___init.$type$ArrayIterator);
                iteratorRef = newIterator;
                initArr = arr;
                initResult = null;
                // fall through
            case 1:
                // State is set to 1 before the call so that, if __init yields, the saved frame
                // resumes by repeating the call with the saved initArr.
                state = 1;
                Object[] args = new Object[2];
                args[0] = initArr;
                // The array is followed by true, matching the value-then-presence-flag order of
                // this class's own parameters.
                args[1] = true;
                iteratorRef.call(strand, "__init", args);
                // On a yield, result is still null and control drops out of the switch to the
                // frame save below.
                if (strand.isYielded()) {
                    break;
                }
                result = newIterator;
                // fall through
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            default:
                break;
        }
        // Save the current state so the strand can resume here after yielding
        iteratorFrame frame = new iteratorFrame();
        frame._0 = result;
        frame._1 = arr;
        frame._syn0 = arrPresent;
        frame._2 = pending;
        frame._3 = newIterator;
        frame._5 = iteratorRef;
        frame._6 = initArr;
        frame._7 = initResult;
        frame.state = state;
        // Pushes the frame at resumeIndex and advances it, the mirror of the pop on resume;
        // strand.frames needs a free slot there or the store throws
        // ArrayIndexOutOfBoundsException.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public static ArrayValue enumerate(Strand strand, ArrayValue arr, boolean arrPresent) {
        return Enumerate.enumerate(strand, arr);
    }

    public static ArrayValue map(Strand strand, ArrayValue arr, boolean arrPresent, FPValue func,
                                 boolean fnPresent) {
        return Map.map(strand, arr, func);
    }

    public static void forEach(Strand strand, ArrayValue arr, boolean arrPresent, FPValue func,
                               boolean fnPresent) {
        ForEach.forEach(strand, arr, func);
    }

    public static ArrayValue filter(Strand strand, ArrayValue arr, boolean arrPresent, FPValue func,
                                    boolean fnPresent) {
        return Filter.filter(strand, arr, func);
    }

    public static Object reduce(Strand strand, ArrayValue arr, boolean arrPresent, FPValue func, boolean fnPresent,
                                Object initial, boolean initialPresent) {
        // initial is passed as given even when initialPresent is false.
        return Reduce.reduce(strand, arr, func, initial);
    }

    public static ArrayValue slice(Strand strand, ArrayValue arr, boolean arrPresent,
                               long start, boolean startPresent, long end, boolean endPresent) {
        // start and end are passed as given; startPresent and endPresent are not read here.
        return Slice.slice(strand, arr, start, end);
    }

    public static Object remove(
            Strand strand, ArrayValue arr, boolean arrPresent,
            long index, boolean indexPresent) {
        return Remove.remove(strand, arr, index);
    }

    public static void removeAll(Strand strand, ArrayValue arr, boolean arrPresent) {
        RemoveAll.removeAll(strand, arr);
    }

    public static void setLength(Strand strand, ArrayValue arr, boolean arrPresent, long length, boolean lengthPresent) {
        SetLength.setLength(strand, arr, length);
    }

    public static Object indexOf(Strand strand, ArrayValue arr, boolean arrPresent, Object value, boolean valuePresent,
                                 long startIndex, boolean startIndexGiven) {
        // A missing start index becomes 0, so the search covers the whole array; a supplied index
        // is passed through unchanged.
        if (!startIndexGiven) {
           startIndex = 0;
        }
        return IndexOf.indexOf(strand, arr, value, startIndex);
    }

    public static ArrayValue reverse(Strand strand, ArrayValue arr, boolean arrPresent) {
        return Reverse.reverse(strand, arr);
    }

    public static ArrayValue sort(Strand strand, ArrayValue arr, boolean arrPresent, FPValue func, boolean fnPresent) {
        return Sort.sort(strand, arr, func);
    }

    public static Object pop(Strand strand, ArrayValue arr, boolean arrPresent) {
        return Pop.pop(strand, arr);
    }

    public static void push(Strand strand, ArrayValue arr, boolean arrPresent, ArrayValue vals, boolean valsPresent) {
        Push.push(strand, arr, vals);
    }

    public static Object shift(Strand strand, ArrayValue arr, boolean arrPresent) {
        return Shift.shift(strand, arr);
    }

    public static void unshift(Strand strand, ArrayValue arr, boolean arrPresent, ArrayValue vals, boolean valsPresent) {
        Unshift.unshift(strand, arr, vals);
    }

    public static String toBase64(Strand strand, ArrayValue arr, boolean arrPresent) {
        return ToBase64.toBase64(strand, arr);
    }

    /**
     * Takes a string rather than an array and returns Object, so the helper's result is passed
     * back without narrowing its type.
     */
    public static Object fromBase64(Strand strand, String value, boolean valPresent) {
        return FromBase64.fromBase64(strand, value);
    }

    public static String toBase16(Strand strand, ArrayValue arr, boolean arrPresent) {
        return ToBase16.toBase16(strand, arr);
    }

    public static Object fromBase16(Strand strand, String value, boolean valPresent) {
        return FromBase16.fromBase16(strand, value);
    }
}
