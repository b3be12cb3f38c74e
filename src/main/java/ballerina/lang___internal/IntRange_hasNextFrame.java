package ballerina.lang___internal;

/**
 * Frame for `IntRange.hasNext`.
 * Holds its locals while the strand is yielded; state is the case to resume at.
 */
public class IntRange_hasNextFrame {
    public boolean _0;
    public int state;
}
