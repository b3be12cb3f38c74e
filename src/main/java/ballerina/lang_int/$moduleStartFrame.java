/*
 * Holds the locals and resume state saved when module start yields.
 */
package ballerina.lang_int;

public class $moduleStartFrame{
    public Object _ret;
    public Object _0;
    public boolean _1;
    public int state;
}
