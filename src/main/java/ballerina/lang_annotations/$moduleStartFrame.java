/*
 * Holds the pending return value and resume marker that $moduleStart saves.
 */
package ballerina.lang_annotations;

public class $moduleStartFrame {
    public Object _ret;
    public int state;
}
