package ballerina.lang_future;

/**
 * State of {@code $moduleStart} kept on the strand while it is yielded.
 */
public class $moduleStartFrame {
    public Object _ret;
    /**
     * _0 keeps result and _1 keeps errorFlag while the strand is yielded.
     */
    public Object _0;
    public boolean _1;
    public int state;
}
