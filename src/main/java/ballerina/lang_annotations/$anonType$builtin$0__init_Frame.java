package ballerina.lang_annotations;

import org.belmezo.jvm.values.MapValue;

/**
 * Frame for `$anonType$builtin$0__init_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class $anonType$builtin$0__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    public int state;
}
