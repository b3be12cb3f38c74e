/*
 * Plain holder of two saved values and an integer state, with public fields and no behavior of its
 * own.
 */
package ballerina.lang_object;

import org.belmezo.jvm.values.ObjectValue;

public class AbstractListener___detachFrame {
    public Object _1;
    public ObjectValue _2;
    public int state;
}
