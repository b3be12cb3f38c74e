package ballerina.lang_xml;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;
import org.belmezo.langlib.xml.AppendChildren;
import org.belmezo.langlib.xml.Concat;
import org.belmezo.langlib.xml.Copy;
import org.belmezo.langlib.xml.CreateComment;
import org.belmezo.langlib.xml.CreateElement;
import org.belmezo.langlib.xml.CreateProcessingInstruction;
import org.belmezo.langlib.xml.Elements;
import org.belmezo.langlib.xml.Filter;
import org.belmezo.langlib.xml.ForEach;
import org.belmezo.langlib.xml.FromString;
import org.belmezo.langlib.xml.GetAttributes;
import org.belmezo.langlib.xml.GetChildren;
import org.belmezo.langlib.xml.GetContent;
import org.belmezo.langlib.xml.GetElementName;
import org.belmezo.langlib.xml.GetItemType;
import org.belmezo.langlib.xml.GetName;
import org.belmezo.langlib.xml.GetTarget;
import org.belmezo.langlib.xml.GetTextValue;
import org.belmezo.langlib.xml.IsComment;
import org.belmezo.langlib.xml.IsElement;
import org.belmezo.langlib.xml.IsEmpty;
import org.belmezo.langlib.xml.IsProcessingInstruction;
import org.belmezo.langlib.xml.IsSingleton;
import org.belmezo.langlib.xml.IsText;
import org.belmezo.langlib.xml.Length;
import org.belmezo.langlib.xml.Map;
import org.belmezo.langlib.xml.RemoveAttribute;
import org.belmezo.langlib.xml.RemoveChildren;
import org.belmezo.langlib.xml.Select;
import org.belmezo.langlib.xml.SelectDescendants;
import org.belmezo.langlib.xml.SetAttributes;
import org.belmezo.langlib.xml.SetChildren;
import org.belmezo.langlib.xml.SetName;
import org.belmezo.langlib.xml.Slice;
import org.belmezo.langlib.xml.Strip;

/**
 * Static entry points for the xml lang library. Each method forwards the strand and the value
 * arguments to the matching langlib class and returns its result unchanged.
 */
public class xml {
	public static long length(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(Length.length(arg0, arg1));
	}
	/**
	 * Resumable. If the iterator's __init yields, the locals and the state are saved in a frame on
	 * the strand. The next call on that strand restores them and continues from the saved state.
	 */
	public static ObjectValue iterator(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
	// Channel details are cleared before any work. A cancelled strand then fails at once, before
	// an iterator object is built.
	arg0.updateChannelDetails(new ChannelDetails[0]);
	if (arg0.cancel) { throw BallerinaErrors.createCancelledFutureError();}
	//locals
	ObjectValue reserved = null;ObjectValue o = null;ObjectValue obj$iterator = null;XMLValue a = null;Object value0 = null;
	int state = 0;
	//restore the saved frame when resuming after a yield
	if (arg0.resumeIndex > 0) {
		iteratorFrame frame = (iteratorFrame) arg0.frames[--arg0.resumeIndex];
		arg1 = frame._1;
		arg1SetupDeferred = frame._syn0;
		reserved = frame._2;
		o = frame._3;
		obj$iterator = frame._5;
		a = frame._6;
		value0 = frame._7;
		state = frame.state;
	}
	ObjectValue result = null;
	// The cases fall through on purpose. State 0 builds the iterator and flows into state 1, which
	// makes the __init call.
	switch(state) {
	case 0:
	o = new $value$XMLIterator((BObjectType) ___init.$type$XMLIterator);
	obj$iterator = o;
	a = arg1;
	value0 = null;
case 1:
	// State is set to 1 before the call. A resume then repeats only the __init call on the saved
	// obj$iterator and does not build a second object.
	state = 1;
	ObjectValue t0 = (ObjectValue) (obj$iterator);
	Object[] ccArgsVal = new Object[2];
	ccArgsVal[0] = a;
	// __init receives the xml value first and the literal true second.
	ccArgsVal[1] = true;
t0.call(arg0, "__init",ccArgsVal );
	// On a yield, result is still null. Breaking out of the switch leads to the frame save below
	// instead of a return.
	if (arg0.isYielded()) break;
	result = o;
case 2:
case 3:
	return(result);
case 4:
case 5:
	return(result);
case 6:
	return(result);
case 7:
	return(result);
default:
	break;
}
	//save the frame so the call can be resumed
	iteratorFrame frame = new iteratorFrame();
	frame._0 = result;
	frame._1 = arg1;
	frame._syn0 = arg1SetupDeferred;
	frame._2 = reserved;
	frame._3 = o;
	frame._5 = obj$iterator;
	frame._6 = a;
	frame._7 = value0;
	frame.state = state;
	// Pushes at the current resumeIndex and then increments it. The restore step depends on this
	// order.
	arg0.frames[arg0.resumeIndex++] = frame;
// On a yield this returns null. The caller must check isYielded rather than use the value.
return result;
}
public static boolean isSingleton(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(IsSingleton.isSingleton(arg0, arg1));
	}
	public static boolean isEmpty(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(IsEmpty.isEmpty(arg0, arg1));
	}
	public static XMLValue elements(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(Elements.elements(arg0, arg1));
	}
	public static XMLValue select(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, String arg2, boolean arg2SetupDeferred) {
		return(Select.select(arg0, arg1, arg2));
	}
	public static Object getItemType(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(GetItemType.getItemType(arg0, arg1));
	}
	public static String getElementName(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(GetElementName.getElementName(arg0, arg1));
	}
	public static String getTextValue(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(GetTextValue.getTextValue(arg0, arg1));
	}
	public static XMLValue copy(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(Copy.copy(arg0, arg1));
	}
	public static XMLValue strip(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(Strip.strip(arg0, arg1));
	}
	public static XMLValue slice(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, long arg2, boolean arg2SetupDeferred, long arg3, boolean arg3SetupDeferred) {
		return(Slice.slice(arg0, arg1, arg2, arg3));
	}
	public static void setAttributes(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, MapValue arg2, boolean arg2SetupDeferred) {
		SetAttributes.setAttributes(arg0, arg1, arg2);
	}
	public static XMLValue selectDescendants(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, String arg2, boolean arg2SetupDeferred) {
		return(SelectDescendants.selectDescendants(arg0, arg1, arg2));
	}
	public static void removeAttribute(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, String arg2, boolean arg2SetupDeferred) {
		RemoveAttribute.removeAttribute(arg0, arg1, arg2);
	}
	public static void appendChildren(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, XMLValue arg2, boolean arg2SetupDeferred) {
		AppendChildren.appendChildren(arg0, arg1, arg2);
	}
	public static void removeChildren(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, String arg2, boolean arg2SetupDeferred) {
		RemoveChildren.removeChildren(arg0, arg1, arg2);
	}
	/**
	 * Takes an array of values to join, not a single xml value.
	 */
	public static XMLValue concat(Strand arg0, ArrayValue arg1, boolean arg1SetupDeferred) {
		return(Concat.concat(arg0, arg1));
	}
	public static boolean isElement(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(IsElement.isElement(arg0, arg1));
	}
	public static boolean isProcessingInstruction(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(IsProcessingInstruction.isProcessingInstruction(arg0, arg1));
	}
	public static boolean isComment(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(IsComment.isComment(arg0, arg1));
	}
	public static boolean isText(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(IsText.isText(arg0, arg1));
	}
	public static String getName(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(GetName.getName(arg0, arg1));
	}
	public static void setName(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, String arg2, boolean arg2SetupDeferred) {
		SetName.setName(arg0, arg1, arg2);
	}
	public static XMLValue getChildren(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(GetChildren.getChildren(arg0, arg1));
	}
	public static void setChildren(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, Object arg2, boolean arg2SetupDeferred) {
		SetChildren.setChildren(arg0, arg1, arg2);
	}
	public static MapValue getAttributes(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(GetAttributes.getAttributes(arg0, arg1));
	}
	public static String getTarget(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred) {
		return(GetTarget.getTarget(arg0, arg1));
	}
	/**
	 * The argument is typed Object, not XMLValue, unlike the other accessors.
	 */
	public static String getContent(Strand arg0, Object arg1, boolean arg1SetupDeferred) {
		return(GetContent.getContent(arg0, arg1));
	}
	public static XMLValue createElement(Strand arg0, String arg1, boolean arg1SetupDeferred, XMLValue arg2, boolean arg2SetupDeferred) {
		return(CreateElement.createElement(arg0, arg1, arg2));
	}
	public static XMLValue createProcessingInstruction(Strand arg0, String arg1, boolean arg1SetupDeferred, String arg2, boolean arg2SetupDeferred) {
		return(CreateProcessingInstruction.createProcessingInstruction(arg0, arg1, arg2));
	}
	public static XMLValue createComment(Strand arg0, String arg1, boolean arg1SetupDeferred) {
		return(CreateComment.createComment(arg0, arg1));
	}
	public static XMLValue map(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, FPValue arg2, boolean arg2SetupDeferred) {
		return(Map.map(arg0, arg1, arg2));
	}
	public static void forEach(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, FPValue arg2, boolean arg2SetupDeferred) {
		ForEach.forEach(arg0, arg1, arg2);
	}
	public static XMLValue filter(Strand arg0, XMLValue arg1, boolean arg1SetupDeferred, FPValue arg2, boolean arg2SetupDeferred) {
		return(Filter.filter(arg0, arg1, arg2));
	}
	/**
	 * Returns Object rather than XMLValue, so the caller must check the runtime type before using
	 * it as xml.
	 */
	public static Object fromString(Strand arg0, String arg1, boolean arg1SetupDeferred) {
		return(FromString.fromString(arg0, arg1));
	}
}
