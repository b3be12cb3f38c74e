package ballerina.lang_float;

/**
 * Saved locals of $moduleStart, restored when its strand resumes.
 */
public class $moduleStartFrame {

    public Object _ret;
    // Result of the module's start function.
    public Object _0;
    // Whether that result is an error.
    public boolean _1;
    public int state;
}
