package ballerina.lang_typedesc;

public class $moduleInitFrame {
    // value returned by $moduleInit when it suspended
    public java.lang.Object _ret;
    // result of the module's init function
    public java.lang.Object _0;
    // whether that result is an error
    public boolean _1;
    /**
     * Switch case the suspended method continues from when its strand resumes.
     */
    public int state;
}
