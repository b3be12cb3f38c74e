package ballerina.lang_typedesc;

public class $moduleStartFrame {
    // value returned by $moduleStart when it suspended
    public java.lang.Object _ret;
    // result of the module's start function
    public java.lang.Object _0;
    // whether that result is an error
    public boolean _1;
    /**
     * Switch case the suspended method continues from when its strand resumes.
     */
    public int state;
}
