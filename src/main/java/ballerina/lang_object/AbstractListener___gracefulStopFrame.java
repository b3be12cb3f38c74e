/*
 * Plain holder of one saved value and an integer state, with public fields and no behavior of its
 * own.
 */
package ballerina.lang_object;

public class AbstractListener___gracefulStopFrame {
    public Object _1;
    public int state;
}
