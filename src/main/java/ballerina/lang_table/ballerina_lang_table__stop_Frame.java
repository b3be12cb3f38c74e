package ballerina.lang_table;

/**
 * Frame for `ballerina_lang_table__stop_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ballerina_lang_table__stop_Frame {
    public Object _0;
    public int state;
}
