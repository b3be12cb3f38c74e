/*
 * Holds three Object slots, two boolean flags and an int state.
 */
package ballerina.utils;

public class $moduleStartFrame {
	public Object _ret;
	public Object _0;
	public boolean _1;
	public Object _2;
	public boolean _3;
	public int state;
}
