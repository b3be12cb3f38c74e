/*
 * Runs the init of the array, map, xml and error modules as one scheduled function, then reuses
 * that function's strand to call their functions from main and print each result. Sorting, map
 * iteration, XML reading and error inspection all run on this one strand, so they come only after
 * the scheduler has started.
 */
import ballerina.lang_array.array;
import ballerina.lang_error.error;
import ballerina.lang_map.map;
import ballerina.lang_xml.xml;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Does what a compiled program does with the core modules: runs their init on a strand, then
 * calls a few of their functions and prints what came back.
 */
public class Example {

    public static void main(String[] args) {
        Scheduler scheduler = new Scheduler(false);
        // The argument array has one slot, which the function reads as its strand; the error
        // module's init result becomes the future's result.
        FutureValue init = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(a -> {
            Strand strand = (Strand) a[0];
            ballerina.lang_array.___init.$moduleInit(strand);
            ballerina.lang_map.___init.$moduleInit(strand);
            ballerina.lang_xml.___init.$moduleInit(strand);
            return ballerina.lang_error.___init.$moduleInit(strand);
        }, null), null, BTypes.typeAny);
        scheduler.start();
        Strand strand = init.strand;

        ArrayValue words = new ArrayValue(new BArrayType(BTypes.typeString), "pear", "fig", "banana");
        // The two strings sit at indices 1 and 3. For "pear" against "fig" the result is 4 - 3 =
        // 1, so fig sorts first, giving fig, pear, banana.
        FPValue<Object[], Object> byLength = new FPValue<>(
                a -> (long) ((String) a[1]).length() - ((String) a[3]).length(), null);
        // Each argument is followed by a true flag, as in the other library calls here.
        System.out.println("sorted by length: " + array.sort(strand, words, true, byLength, true));

        MapValue<String, Object> stock = new MapValueImpl<>(new BMapType(BTypes.typeInt));
        stock.put("apples", 3L);
        stock.put("plums", 7L);
        ObjectValue iterator = map.iterator(strand, stock, true);
        // The loop ends at the first null from next; every other result is a map that holds the
        // entry under "value".
        for (Object next; (next = iterator.call(strand, "next")) != null; ) {
            System.out.println("map value: " + ((MapValue) next).get("value"));
        }

        XMLValue book = (XMLValue) xml.fromString(strand,
                "<book id=\"7\"><title>Dune</title><title>Emma</title></book>", true);
        System.out.println("xml name: " + xml.getName(strand, book, true));
        System.out.println("xml titles: " + xml.selectDescendants(strand, book, true, "title", true));
        System.out.println("xml text: " + xml.getTextValue(strand, book, true));

        try {
            // Index 10 lies past the three words, and the catch expects this call to throw an
            // ErrorValue.
            array.remove(strand, words, true, 10, true);
        } catch (ErrorValue e) {
            System.out.println("error reason: " + error.reason(strand, e, true));
            ArrayValue callStack = (ArrayValue) error.stackTrace(strand, e, true).get("callStack");
            // Prints the callable name from entry 0 of the call stack.
            System.out.println("made in: " + ((MapValue) callStack.get(0)).get("callableName"));
        }
    }
}
