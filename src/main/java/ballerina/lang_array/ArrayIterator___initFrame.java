package ballerina.lang_array;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame for `ArrayIterator.__init`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ArrayIterator___initFrame {
    public ArrayValue _2;
    public boolean _syn0;
    public ArrayValue _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public int state;
}
