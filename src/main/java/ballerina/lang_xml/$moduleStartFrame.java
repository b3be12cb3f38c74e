/*
 * Mutable holder for a return value, two locals and an int resume state.
 */
package ballerina.lang_xml;

public class $moduleStartFrame {

    // local vars

    public Object _ret;
    public Object _0;
    public boolean _1;

    public int state;
}
