/*
 * Parses xml text into a sequence of xml items by turning StAX events into a tree. The text is
 * wrapped in one element so that several top-level items can parse. A stack of open elements takes
 * each new child, and the wrapper's children become the result. Parse failures come back as an
 * error value rather than an exception.
 */
package org.belmezo.langlib.xml;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.XMLValue;

/**
 * Native of lang.xml fromString: parses xml text (a sequence of items) with the JDK's StAX parser;
 * malformed text gives an error value.
 */
public class FromString {

    public static Object fromString(Strand strand, String s) {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, false);
        // Coalescing merges adjacent character data, CDATA included, into one event, so
        // neighbouring text becomes a single text item.
        factory.setProperty(XMLInputFactory.IS_COALESCING, true);
        Deque<XMLValue> open = new ArrayDeque<>();
        // The text is wrapped in one element, so that any sequence of items parses.
        XMLValue wrapper = XMLValue.element("wrapper", List.of());
        try {
            XMLStreamReader reader = factory.createXMLStreamReader(
                    new StringReader("<wrapper>" + s + "</wrapper>"));
            // Moves to the wrapper's own start tag so that the wrapper is never added as a child
            // of itself.
            reader.nextTag();
            open.push(wrapper);
            // The loop ends when the wrapper's end tag pops the last open element; malformed text
            // makes the reader throw XMLStreamException, which is handled below.
            while (!open.isEmpty()) {
                switch (reader.next()) {
                    case XMLStreamConstants.START_ELEMENT:
                        XMLValue element = XMLValue.element(reader.getLocalName(), List.of());
                        for (int i = 0; i < reader.getAttributeCount(); i++) {
                            String prefix = reader.getAttributePrefix(i);
                            String name = reader.getAttributeLocalName(i);
                            element.attributes.put(prefix.isEmpty() ? name : prefix + ":" + name,
                                    reader.getAttributeValue(i));
                        }
                        // The element is attached to its parent before it is pushed, so later
                        // events fill it in place.
                        open.peek().children.add(element);
                        open.push(element);
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        open.pop();
                        break;
                    case XMLStreamConstants.CHARACTERS:
                    case XMLStreamConstants.CDATA:
                    // Whitespace events also become text items, so blank text between elements is
                    // kept.
                    case XMLStreamConstants.SPACE:
                        open.peek().children.add(XMLValue.text(reader.getText()));
                        break;
                    case XMLStreamConstants.COMMENT:
                        open.peek().children.add(XMLValue.comment(reader.getText()));
                        break;
                    case XMLStreamConstants.PROCESSING_INSTRUCTION:
                        // A processing instruction with no data yields null here, which becomes
                        // the empty string.
                        String data = reader.getPIData();
                        open.peek().children.add(XMLValue.pi(reader.getPITarget(),
                                data == null ? "" : data));
                        break;
                    default:
                        break;
                }
            }
        } catch (XMLStreamException e) {
            // The parser's message becomes the error's message, and anything parsed so far is
            // dropped.
            return BallerinaErrors.createError("{ballerina/lang.xml}XMLParseError", e.getMessage());
        }
        // Only the items parsed inside the wrapper are returned, not the wrapper itself.
        return XMLValue.sequence(wrapper.children);
    }
}
