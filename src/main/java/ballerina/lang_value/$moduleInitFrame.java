/*
 * Holds the saved locals and resume case when $moduleInit yields mid-call.
 */
package ballerina.lang_value;

public class $moduleInitFrame {
    public Object _ret;
    public Object _0;
    public boolean _1;
    public int state;
}
