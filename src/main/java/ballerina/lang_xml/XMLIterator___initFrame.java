package ballerina.lang_xml;

import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;

/**
 * Frame for `XMLIterator.__init`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class XMLIterator___initFrame {
    public XMLValue _2;
    public boolean _syn0;
    public XMLValue _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public int state;
}
