package ballerina.lang___internal;

import org.belmezo.jvm.values.MapValue;

/**
 * Frame for `$anonType$1__init_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class $anonType$1__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    public int state;
}
