package ballerina.lang_map;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame for `MapIterator.__init`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class MapIterator___initFrame {
    public MapValue _2;
    public boolean _syn0;
    public MapValue _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public int state;
}
