package ballerina.lang_map;

/**
 * Frame for `ballerina_lang_map__init_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ballerina_lang_map__init_Frame {
    public Object _0;
    public int state;
}
