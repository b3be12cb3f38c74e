package ballerina.lang_stream;

/**
 * Frame for `$moduleStart` function.
 */
public class $moduleStartFrame {
    /**
     * Locals of `$moduleStart` kept while its strand yields; `state` is the case to resume at.
     */
    public Object _ret;
    public Object _0;
    public boolean _1;
    public int state;
}
