package ballerina.lang_float;

/**
 * Saved locals of $moduleInit, restored when its strand resumes.
 */
public class $moduleInitFrame {

    public Object _ret;
    // Result of the module's init function.
    public Object _0;
    // Whether that result is an error.
    public boolean _1;
    public int state;
}
