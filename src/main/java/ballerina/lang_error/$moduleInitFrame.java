/*
 * Plain mutable holder of a state number, one boolean and two object slots.
 */
package ballerina.lang_error;

public class $moduleInitFrame {

    public int state;
    public boolean _1;
    public Object _0;
    public Object _ret;
}
