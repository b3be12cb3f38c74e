package ballerina.lang___internal;

/**
 * Frame for `ballerina_lang___internal__init_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ballerina_lang___internal__init_Frame {
    public Object _0;
    public int state;
}
