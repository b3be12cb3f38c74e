package ballerina.lang___internal;

/**
 * Frame for `IntRange.__init`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class IntRange___initFrame {
    public long _2;
    public boolean _syn0;
    public long _3;
    public boolean _syn1;
    public int state;
}
