package ballerina.lang_table;

import org.belmezo.jvm.values.MapValue;

/**
 * Frame to save function state and to resume from the saved state.
 */
public class $anonType$8__init_Frame {
    /**
     * The saved switch case; the resumed initializer continues from this value.
     */
    public int state;
    public MapValue $_self;
    public Object _1;
    public Object _2;
}
