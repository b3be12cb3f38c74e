package ballerina.lang_string;

import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame for `StringIterator.__init`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class StringIterator___initFrame {
    public String _2;
    public boolean _syn0;
    public String _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public int state;
}
