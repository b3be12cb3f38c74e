package ballerina.lang_error;

import org.belmezo.jvm.values.MapValue;

/**
 * Frame for `CallStackElement__init_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class CallStackElement__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    public int state;
}
