package ballerina.lang_future;

/**
 * State of {@code $moduleInit} kept on the strand while it is yielded.
 */
public class $moduleInitFrame {
    public Object _ret;
    /**
     * _0 keeps result and _1 keeps errorFlag while the strand is yielded.
     */
    public Object _0;
    public boolean _1;
    public int state;
}
