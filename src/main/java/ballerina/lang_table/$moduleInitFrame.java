package ballerina.lang_table;

/**
 * Frame to save function state and to resume from the saved state.
 */
public class $moduleInitFrame {
    /**
     * Step index kept together with _ret, _1 and _0 for resuming.
     */
    public int state;
    public Object _ret;
    public boolean _1;
    public Object _0;
}
