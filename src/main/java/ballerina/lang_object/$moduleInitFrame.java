/*
 * Holds $moduleInit's return value, call result, error flag and resume state across a yield.
 */
package ballerina.lang_object;

public class $moduleInitFrame {
    public Object _ret;
    public Object _0;
    public boolean _1;
    public int state;
}
