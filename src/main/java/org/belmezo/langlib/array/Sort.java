package org.belmezo.langlib.array;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.FPValue;

/**
 * lang.array:sort: sorts the array in place, stably, by a function giving &lt;0, 0 or &gt;0, and
 * returns it.
 */
public class Sort {

    public static ArrayValue sort(Strand strand, ArrayValue arr, FPValue<Object[], Object> func) {
        List<Object> members = new ArrayList<>();
        for (long i = 0; i < arr.size(); i++) {
            members.add(arr.get(i));
        }
        members.sort((a, b) -> Long.signum((Long) func.call(new Object[]{strand, a, true, b, true})));
        for (int i = 0; i < members.size(); i++) {
            arr.add(i, members.get(i));
        }
        return arr;
    }
}
