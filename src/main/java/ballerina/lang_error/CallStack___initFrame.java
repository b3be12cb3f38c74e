package ballerina.lang_error;

/**
 * Frame for `CallStack.__init`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class CallStack___initFrame {
    public Object _2;
    public int state;
}
