package ballerina.lang_table;

import org.belmezo.jvm.values.MapValue;

/**
 * Frame to save function state and to resume from the saved state.
 */
public class $anonType$13__init_Frame {
    /**
     * Switch case to resume from; restored along with $_self and _2.
     */
    public int state;
    public MapValue $_self;
    public Object _1;
    public Object _2;
}
