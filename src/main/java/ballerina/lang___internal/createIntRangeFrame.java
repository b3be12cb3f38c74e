/*
 * Holds createIntRange's locals, argument presence flags and resume state, saved on the strand
 * when the call yields and read back on resume.
 */
package ballerina.lang___internal;

import org.belmezo.jvm.values.ObjectValue;

public class createIntRangeFrame {

    public ObjectValue _0;

    public long _1;

    public boolean _syn0;

    public long _2;

    public boolean _syn1;

    public ObjectValue _3;

    public ObjectValue _4;

    public ObjectValue _6;

    public long _7;

    public long _8;

    public java.lang.Object _9;

    public int state;
}
