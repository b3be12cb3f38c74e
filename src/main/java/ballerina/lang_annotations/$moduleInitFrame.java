/*
 * Holds the pending return value and resume marker that $moduleInit saves.
 */
package ballerina.lang_annotations;

public class $moduleInitFrame {
    public Object _ret;
    public int state;
}
