package ballerina.lang_stream;

/**
 * Frame for `ballerina_lang_stream__init_` function.
 */
public class ballerina_lang_stream__init_Frame {
    /**
     * Locals of `ballerina_lang_stream__init_` kept while its strand yields; `state` is the case
     * to resume at.
     */
    public Object _0;
    public int state;
}
