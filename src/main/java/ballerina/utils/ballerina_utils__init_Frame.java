package ballerina.utils;

/**
 * Frame for `ballerina_utils__init_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ballerina_utils__init_Frame {
    public Object _0;
    public int state;
}
