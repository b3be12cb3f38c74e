package ballerina.lang_xml;

import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Frame for `iterator`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class iteratorFrame {
    public ObjectValue _0;
    public XMLValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _5;
    public XMLValue _6;
    public Object _7;
    public int state;
}
