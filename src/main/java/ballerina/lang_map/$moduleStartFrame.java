package ballerina.lang_map;

/**
 * Generated frame class for module start.
 * 
 */
public class $moduleStartFrame {

    /**
     * Method return temp local variable.
     */
    public Object _ret;

    /**
     * Public slots with the same layout as the init frame's.
     */
    public Object _0;

    public boolean _1;

    /**
     * State of the frame.
     */
    public int state;
}
