package ballerina.lang___internal;

/**
 * Frame for `IntRange.next`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class IntRange_nextFrame {
    public Object _0;
    public boolean _1;
    public int state;
}
