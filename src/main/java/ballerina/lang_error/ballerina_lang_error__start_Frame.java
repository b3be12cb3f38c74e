package ballerina.lang_error;

/**
 * Frame for `ballerina_lang_error__start_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ballerina_lang_error__start_Frame {
    public Object _0;
    public int state;
}
