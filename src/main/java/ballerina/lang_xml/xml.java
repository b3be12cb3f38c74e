/*
 * Exposes XML library operations as static methods that take the running strand and, except for
 * iterator, forward to one operation class each and return its result unchanged. Each value
 * parameter is paired with a boolean presence flag. The iterator method is the only one with logic
 * of its own: it builds an iterator object and runs its __init call in a resumable way. When that
 * call yields, its locals and a state number are saved in an iteratorFrame on the strand's frame
 * stack. They are restored when the method is entered again on the same strand with resumeIndex
 * above zero.
 */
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

public class xml {
	public static long length(Strand strand, XMLValue x, boolean xPresent) {
		return(Length.length(strand, x));
	}
	/**
	 * Returns the new iterator object once its __init call has finished with x, or saves a frame
	 * and returns null when that call yields; re-entering on the same strand then picks up at the
	 * saved state.
	 */
	public static ObjectValue iterator(Strand strand, XMLValue x, boolean xPresent) {
	// Channel details are reset to an empty array before any work, and a cancelled strand stops on
	// the next line with a cancelled-future error before anything is created or initialised.
	strand.updateChannelDetails(new ChannelDetails[0]);
	if (strand.cancel) { throw BallerinaErrors.createCancelledFutureError();}
	//locals
	ObjectValue pending = null;ObjectValue newIterator = null;ObjectValue iteratorRef = null;XMLValue initXml = null;Object initResult = null;
	// state picks the switch entry point: 0 starts from scratch and 1 repeats only the __init
	// call.
	int state = 0;
	//restore the saved frame when resuming after a yield
	if (strand.resumeIndex > 0) {
		// Pre-decrementing resumeIndex pops the top frame: with resumeIndex 1 the frame is read
		// from frames[0] and resumeIndex drops to 0, so a later save writes back into that same
		// slot.
		iteratorFrame frame = (iteratorFrame) strand.frames[--strand.resumeIndex];
		x = frame._1;
		xPresent = frame._syn0;
		pending = frame._2;
		newIterator = frame._3;
		iteratorRef = frame._5;
		initXml = frame._6;
		initResult = frame._7;
		state = frame.state;
	}
	ObjectValue result = null;
	// Cases fall through on purpose: state 0 creates the object and flows into the __init step of
	// case 1, and a completed call flows on into the return of case 2.
	switch(state) {
	case 0:
	// The object is built with the type held in ___init.$type$XMLIterator; newIterator and
	// iteratorRef refer to the same object, one kept for the return and one used for the call.
	newIterator = new $value$XMLIterator((BObjectType) ___init.$type$XMLIterator);
	iteratorRef = newIterator;
	initXml = x;
	initResult = null;
case 1:
	// State is set to 1 before the call. A resume then repeats only the __init call on the saved
	// iteratorRef and does not build a second object.
	state = 1;
	// __init receives two arguments, the XML value to iterate and true.
	Object[] args = new Object[2];
	args[0] = initXml;
	args[1] = true;
iteratorRef.call(strand, "__init",args );
	// On a yield the switch is left with result still null, so control reaches the frame save
	// below instead of returning.
	if (strand.isYielded()) break;
	// Reached only when __init completed without yielding; the fall-through into case 2 then
	// returns the object.
	result = newIterator;
case 2:
case 3:
	return(result);
// In this method state is only ever set to 0 or 1, so cases 2 to 7 are reached only through a
// restored frame holding one of those states.
case 4:
case 5:
	return(result);
case 6:
	return(result);
case 7:
	return(result);
// A state outside 0 to 7 also goes on to the frame save.
default:
	break;
}
	//save the frame so the call can be resumed
	iteratorFrame frame = new iteratorFrame();
	// All locals are stored with the state, so a resume at state 1 calls __init again on the same
	// iteratorRef with the same initXml.
	frame._0 = result;
	frame._1 = x;
	frame._syn0 = xPresent;
	frame._2 = pending;
	frame._3 = newIterator;
	frame._5 = iteratorRef;
	frame._6 = initXml;
	frame._7 = initResult;
	frame.state = state;
	// Post-incrementing pushes at the current top: resumeIndex 0 stores into frames[0] and becomes
	// 1, which the restore step decrements to read it back.
	strand.frames[strand.resumeIndex++] = frame;
// Every path that reaches this return has result still null.
return result;
}
public static boolean isSingleton(Strand strand, XMLValue x, boolean xPresent) {
		return(IsSingleton.isSingleton(strand, x));
	}
	public static boolean isEmpty(Strand strand, XMLValue x, boolean xPresent) {
		return(IsEmpty.isEmpty(strand, x));
	}
	public static XMLValue elements(Strand strand, XMLValue x, boolean xPresent) {
		return(Elements.elements(strand, x));
	}
	public static XMLValue select(Strand strand, XMLValue x, boolean xPresent, String name, boolean namePresent) {
		return(Select.select(strand, x, name));
	}
	public static Object getItemType(Strand strand, XMLValue x, boolean xPresent) {
		return(GetItemType.getItemType(strand, x));
	}
	public static String getElementName(Strand strand, XMLValue x, boolean xPresent) {
		return(GetElementName.getElementName(strand, x));
	}
	public static String getTextValue(Strand strand, XMLValue x, boolean xPresent) {
		return(GetTextValue.getTextValue(strand, x));
	}
	public static XMLValue copy(Strand strand, XMLValue x, boolean xPresent) {
		return(Copy.copy(strand, x));
	}
	public static XMLValue strip(Strand strand, XMLValue x, boolean xPresent) {
		return(Strip.strip(strand, x));
	}
	public static XMLValue slice(Strand strand, XMLValue x, boolean xPresent, long startIndex, boolean startIndexPresent, long endIndex, boolean endIndexPresent) {
		return(Slice.slice(strand, x, startIndex, endIndex));
	}
	public static void setAttributes(Strand strand, XMLValue x, boolean xPresent, MapValue attributes, boolean attributesPresent) {
		SetAttributes.setAttributes(strand, x, attributes);
	}
	public static XMLValue selectDescendants(Strand strand, XMLValue x, boolean xPresent, String name, boolean namePresent) {
		return(SelectDescendants.selectDescendants(strand, x, name));
	}
	public static void removeAttribute(Strand strand, XMLValue x, boolean xPresent, String name, boolean namePresent) {
		RemoveAttribute.removeAttribute(strand, x, name);
	}
	public static void appendChildren(Strand strand, XMLValue x, boolean xPresent, XMLValue children, boolean childrenPresent) {
		AppendChildren.appendChildren(strand, x, children);
	}
	public static void removeChildren(Strand strand, XMLValue x, boolean xPresent, String name, boolean namePresent) {
		RemoveChildren.removeChildren(strand, x, name);
	}
	/**
	 * concat takes an ArrayValue of values rather than a single XML value and hands it whole to
	 * Concat.
	 */
	public static XMLValue concat(Strand strand, ArrayValue values, boolean valuesPresent) {
		return(Concat.concat(strand, values));
	}
	public static boolean isElement(Strand strand, XMLValue x, boolean xPresent) {
		return(IsElement.isElement(strand, x));
	}
	public static boolean isProcessingInstruction(Strand strand, XMLValue x, boolean xPresent) {
		return(IsProcessingInstruction.isProcessingInstruction(strand, x));
	}
	public static boolean isComment(Strand strand, XMLValue x, boolean xPresent) {
		return(IsComment.isComment(strand, x));
	}
	public static boolean isText(Strand strand, XMLValue x, boolean xPresent) {
		return(IsText.isText(strand, x));
	}
	public static String getName(Strand strand, XMLValue x, boolean xPresent) {
		return(GetName.getName(strand, x));
	}
	public static void setName(Strand strand, XMLValue x, boolean xPresent, String name, boolean namePresent) {
		SetName.setName(strand, x, name);
	}
	public static XMLValue getChildren(Strand strand, XMLValue x, boolean xPresent) {
		return(GetChildren.getChildren(strand, x));
	}
	/**
	 * children is typed Object here and is handed to SetChildren as is.
	 */
	public static void setChildren(Strand strand, XMLValue x, boolean xPresent, Object children, boolean childrenPresent) {
		SetChildren.setChildren(strand, x, children);
	}
	public static MapValue getAttributes(Strand strand, XMLValue x, boolean xPresent) {
		return(GetAttributes.getAttributes(strand, x));
	}
	public static String getTarget(Strand strand, XMLValue x, boolean xPresent) {
		return(GetTarget.getTarget(strand, x));
	}
	/**
	 * Unlike its neighbours, getContent takes x as Object rather than XMLValue and passes it on
	 * unchanged.
	 */
	public static String getContent(Strand strand, Object x, boolean xPresent) {
		return(GetContent.getContent(strand, x));
	}
	public static XMLValue createElement(Strand strand, String name, boolean namePresent, XMLValue children, boolean childrenPresent) {
		return(CreateElement.createElement(strand, name, children));
	}
	public static XMLValue createProcessingInstruction(Strand strand, String target, boolean targetPresent, String content, boolean contentPresent) {
		return(CreateProcessingInstruction.createProcessingInstruction(strand, target, content));
	}
	public static XMLValue createComment(Strand strand, String content, boolean contentPresent) {
		return(CreateComment.createComment(strand, content));
	}
	public static XMLValue map(Strand strand, XMLValue x, boolean xPresent, FPValue func, boolean funcPresent) {
		return(Map.map(strand, x, func));
	}
	public static void forEach(Strand strand, XMLValue x, boolean xPresent, FPValue func, boolean funcPresent) {
		ForEach.forEach(strand, x, func);
	}
	public static XMLValue filter(Strand strand, XMLValue x, boolean xPresent, FPValue func, boolean funcPresent) {
		return(Filter.filter(strand, x, func));
	}
	public static Object fromString(Strand strand, String s, boolean sPresent) {
		return(FromString.fromString(strand, s));
	}
}
