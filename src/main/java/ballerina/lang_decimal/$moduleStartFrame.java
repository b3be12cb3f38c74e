/*
 * Holds $moduleStart's saved locals and resume state across a strand yield.
 */
package ballerina.lang_decimal;

public class $moduleStartFrame {
    public Object _ret;
    public Object _0;
    public boolean _1;
    public int state;
}
