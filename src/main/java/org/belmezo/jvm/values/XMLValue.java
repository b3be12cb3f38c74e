package org.belmezo.jvm.values;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.belmezo.jvm.BallerinaErrors;

/**
 * An xml value: an element, text, comment or processing instruction item, or a sequence of items.
 * Its kind is one of the item type names getItemType answers with.
 */
public final class XMLValue {

    public static final String ELEMENT = "element";
    public static final String TEXT = "text";
    public static final String COMMENT = "comment";
    public static final String PI = "pi";
    public static final String SEQUENCE = "sequence";

    public final String kind;
    /** An element's name or a processing instruction's target. */
    public String name;
    /** The text of a text item or comment, or a processing instruction's content. */
    public String text;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    /** An element's children, or a sequence's items. */
    public final List<XMLValue> children = new ArrayList<>();

    private XMLValue(String kind, String name, String text) {
        this.kind = kind;
        this.name = name;
        this.text = text;
    }

    public static XMLValue element(String name, List<XMLValue> children) {
        XMLValue element = new XMLValue(ELEMENT, name, null);
        element.children.addAll(children);
        return element;
    }

    public static XMLValue text(String text) {
        return new XMLValue(TEXT, null, text);
    }

    public static XMLValue comment(String text) {
        return new XMLValue(COMMENT, null, text);
    }

    public static XMLValue pi(String target, String content) {
        return new XMLValue(PI, target, content);
    }

    /**
     * The items as one xml value: a single item stands for itself.
     */
    public static XMLValue sequence(List<XMLValue> items) {
        if (items.size() == 1) {
            return items.get(0);
        }
        XMLValue sequence = new XMLValue(SEQUENCE, null, null);
        sequence.children.addAll(items);
        return sequence;
    }

    /**
     * The items of this value: a sequence's items, or this item alone.
     */
    public List<XMLValue> items() {
        return SEQUENCE.equals(kind) ? children : Collections.singletonList(this);
    }

    /**
     * This value if it is of the kind; otherwise a panic.
     */
    public XMLValue expect(String expectedKind) {
        if (!expectedKind.equals(kind)) {
            throw BallerinaErrors.createError("{ballerina/lang.xml}XMLOperationError",
                    "expected xml " + expectedKind + ", found " + kind);
        }
        return this;
    }

    /**
     * The text of this item, or of the text and elements beneath an element or sequence.
     */
    public String getTextValue() {
        if (!ELEMENT.equals(kind) && !SEQUENCE.equals(kind)) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        for (XMLValue child : children) {
            if (!COMMENT.equals(child.kind) && !PI.equals(child.kind)) {
                sb.append(child.getTextValue());
            }
        }
        return sb.toString();
    }

    /**
     * A deep copy, sharing nothing with this value.
     */
    public XMLValue copy() {
        XMLValue copy = new XMLValue(kind, name, text);
        copy.attributes.putAll(attributes);
        for (XMLValue child : children) {
            copy.children.add(child.copy());
        }
        return copy;
    }

    @Override
    public String toString() {
        switch (kind) {
            case TEXT:
                return escape(text, false);
            case COMMENT:
                return "<!--" + text + "-->";
            case PI:
                return "<?" + name + (text.isEmpty() ? "" : " " + text) + "?>";
            case ELEMENT:
                StringBuilder sb = new StringBuilder("<").append(name);
                attributes.forEach((k, v) -> sb.append(' ').append(k).append("=\"").append(escape(v, true))
                        .append('"'));
                if (children.isEmpty()) {
                    return sb.append("/>").toString();
                }
                sb.append('>');
                children.forEach(sb::append);
                return sb.append("</").append(name).append('>').toString();
            default:
                StringBuilder items = new StringBuilder();
                children.forEach(items::append);
                return items.toString();
        }
    }

    private static String escape(String s, boolean attribute) {
        String escaped = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return attribute ? escaped.replace("\"", "&quot;") : escaped;
    }
}
