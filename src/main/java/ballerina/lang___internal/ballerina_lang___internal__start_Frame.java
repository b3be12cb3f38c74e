package ballerina.lang___internal;

/**
 * Frame for `ballerina_lang___internal__start_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ballerina_lang___internal__start_Frame {
    public Object _0;
    public int state;
}
