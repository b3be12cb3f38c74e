package ballerina.lang_table;

import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;

/**
 * Frame for `TableIterator.__init`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class TableIterator___initFrame {
    public TableValue _2;
    public boolean _syn0;
    public TableValue _3;
    public TableValue _4;
    public ObjectValue _5;
    public String _6;
    public Object _7;
    public int state;
}
