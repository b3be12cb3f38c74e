/*
 * Plain holder for a state number, a return slot and two saved locals.
 */
package ballerina.lang_string;

public class $moduleInitFrame {
    public int state;
    public Object _ret;
    public Object _0;
    public boolean _1;
}
