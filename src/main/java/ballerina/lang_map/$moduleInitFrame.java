package ballerina.lang_map;

/**
 * Generated frame class for module init.
 * 
 */
public class $moduleInitFrame {

    /**
     * Method return temp local variable.
     */
    public Object _ret;

    /**
     * Public slots; renaming or retyping them breaks every user of this frame.
     */
    public Object _0;

    public boolean _1;

    /**
     * State of the frame.
     */
    public int state;
}
