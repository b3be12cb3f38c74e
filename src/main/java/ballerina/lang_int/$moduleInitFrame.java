/*
 * Holds the locals and resume state saved when module init yields.
 */
package ballerina.lang_int;

public class $moduleInitFrame{
    public Object _ret;
    public Object _0;
    public boolean _1;
    public int state;
}
