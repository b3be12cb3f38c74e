package ballerina.lang_future;

/**
 * Frame for `ballerina_lang_future__init_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ballerina_lang_future__init_Frame {
    public Object _0;
    public int state;
}
