package ballerina.lang_annotations;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Frame for `ArgsData__init_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ArgsData__init_Frame {
    public Object _1;
    public MapValue $_self;
    public ArrayValue _2;
    public long _3;
    public MapValue _4;
    public String _5;
    public Object _6;
    public int state;
}
