package ballerina.lang___internal;

/**
 * Frame for `$moduleStart`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class $moduleStartFrame {
    public Object _ret;
    public Object _0;
    public boolean _1;
    public int state;
}
