package ballerina.lang_stream;

/**
 * Frame for `$moduleInit` function.
 */
public class $moduleInitFrame {
    /**
     * Locals of `$moduleInit` kept while its strand yields; `state` is the case to resume at.
     */
    public Object _ret;
    public Object _0;
    public boolean _1;
    public int state;
}
