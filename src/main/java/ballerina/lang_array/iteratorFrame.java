package ballerina.lang_array;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame for `iterator`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class iteratorFrame {
    public ObjectValue _0;
    public ArrayValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _5;
    public ArrayValue _6;
    public Object _7;
    public int state;
}
