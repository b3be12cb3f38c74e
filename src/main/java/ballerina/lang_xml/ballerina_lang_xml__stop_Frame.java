package ballerina.lang_xml;

/**
 * Frame for `ballerina_lang_xml__stop_`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class ballerina_lang_xml__stop_Frame {
    public Object _0;
    public int state;
}
