/*
 * Holds the locals and resume state that $anonType$7__init_ saves when it suspends.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.MapValue;

public class $anonType$7__init_Frame {

    // local vars

    public Object _1;
    public MapValue $_self;
    public Object _2;

    public int state;
}
