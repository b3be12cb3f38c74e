/*
 * Tests lang.xml by parsing one fixed book document and then reading, selecting, iterating,
 * changing and building XML with the module's functions. The module init and a shared static
 * strand are set up once for the class. Each test parses its own value of BOOK through book(),
 * since the mutates test changes that value in place. The expected strings show how values
 * serialize, including escaping and self-closing empty elements.
 */
package org.belmezo.langlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ballerina.lang_xml.xml;
import org.belmezo.Modules;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.XMLValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class XmlTest {

    /**
     * The book element has four children in this order: a title, a comment, a processing
     * instruction and a second title; the index checks below depend on that order.
     */
    private static final String BOOK =
            "<book id=\"7\"><title>Dune</title><!--c--><?pi x?><title>Emma</title></book>";
    /**
     * Set only after the module init in init, so every test reads it after the init has run.
     */
    private static Strand s;

    @BeforeAll
    static void init() {
        Modules.run(ballerina.lang_xml.___init::$moduleInit);
        s = Modules.strand();
    }

    private static XMLValue book() {
        return (XMLValue) xml.fromString(s, BOOK, true);
    }

    @Test
    void parsesAndReads() {
        XMLValue book = book();
        // Serializing gives back the input unchanged, attribute quotes included.
        assertEquals(BOOK, book.toString());
        assertTrue(xml.isElement(s, book, true));
        assertEquals("element", xml.getItemType(s, book, true));
        assertEquals("book", xml.getName(s, book, true));
        assertEquals("book", xml.getElementName(s, book, true));
        assertEquals(Map.of("id", "7"), xml.getAttributes(s, book, true));
        // Comments and processing instructions count as children, so there are four.
        assertEquals(4, xml.length(s, xml.getChildren(s, book, true), true));
        // Only text is joined, so the comment and the instruction add nothing.
        assertEquals("DuneEmma", xml.getTextValue(s, book, true));
        // Malformed input comes back as an error value rather than a thrown panic.
        assertInstanceOf(ErrorValue.class, xml.fromString(s, "<a><b></a>", true));
    }

    @Test
    void selectsAndIterates() {
        XMLValue book = book();
        XMLValue children = xml.getChildren(s, book, true);
        assertEquals("<title>Dune</title><title>Emma</title>",
                xml.select(s, children, true, "title", true).toString());
        assertEquals(2, xml.length(s, xml.elements(s, children, true), true));
        // selectDescendants searches below book and finds both titles.
        assertEquals(2, xml.length(s, xml.selectDescendants(s, book, true, "title", true), true));
        // Start 1 is inclusive and end 3 is exclusive, which selects the comment and the
        // instruction.
        assertEquals("<!--c--><?pi x?>", xml.slice(s, children, true, 1, true, 3, true).toString());

        ObjectValue iterator = xml.iterator(s, children, true);
        List<XMLValue> items = new ArrayList<>();
        for (Object next = iterator.call(s, "next"); next != null; next = iterator.call(s, "next")) {
            items.add((XMLValue) ((MapValue) next).get("value"));
        }
        assertEquals(4, items.size());
        assertNull(iterator.call(s, "next"));
        assertTrue(xml.isComment(s, items.get(1), true));
        assertEquals("c", xml.getContent(s, items.get(1), true));
        assertTrue(xml.isProcessingInstruction(s, items.get(2), true));
        assertEquals("pi", xml.getTarget(s, items.get(2), true));
        assertEquals("x", xml.getContent(s, items.get(2), true));
        // The first title's child, Dune, is a text item.
        assertTrue(xml.isText(s, xml.getChildren(s, items.get(0), true), true));

        XMLValue spaced = (XMLValue) xml.fromString(s, "<a/> \n<b/>", true);
        // strip drops the whitespace-only text between the two elements.
        assertEquals("<a/><b/>", xml.strip(s, spaced, true).toString());
        XMLValue copy = xml.copy(s, book, true);
        xml.setName(s, copy, true, "novel", true);
        // Renaming the copy leaves the original named book, so the copy does not share the
        // element.
        assertEquals("book", xml.getName(s, book, true));
    }

    @Test
    void mutates() {
        XMLValue book = book();
        xml.setName(s, book, true, "shelf", true);
        MapValue<String, Object> attributes = new MapValueImpl<>(new BMapType(BTypes.typeString));
        // The value holds an ampersand and a double quote, which serialization must escape.
        attributes.put("b", "x&\"y");
        attributes.put("a", "1");
        // setAttributes replaces the attribute set, and removing a afterwards leaves only b.
        xml.setAttributes(s, book, true, attributes, true);
        xml.removeAttribute(s, book, true, "a", true);
        // Both title children are removed, leaving the comment and the instruction.
        xml.removeChildren(s, book, true, "title", true);
        assertEquals("<shelf b=\"x&amp;&quot;y\"><!--c--><?pi x?></shelf>", book.toString());
        // A string replaces all children with one text item, and the < is escaped as &lt; on
        // output.
        xml.setChildren(s, book, true, "a<b", true);
        xml.appendChildren(s, book, true, xml.createComment(s, "z", true), true);
        assertEquals("<shelf b=\"x&amp;&quot;y\">a&lt;b<!--z--></shelf>", book.toString());
        // concat of an empty array gives empty XML, so e has no children and serializes
        // self-closed.
        XMLValue e = xml.createElement(s, "e", true, xml.concat(s, empty(), true), true);
        xml.setChildren(s, book, true, e, true);
        assertEquals("<shelf b=\"x&amp;&quot;y\"><e/></shelf>", book.toString());
        XMLValue comment = xml.createComment(s, "c", true);
        // getName works only on elements; on a comment it panics.
        assertThrows(ErrorValue.class, () -> xml.getName(s, comment, true));
    }

    @Test
    void buildsAndMaps() {
        XMLValue pi = xml.createProcessingInstruction(s, "t", true, "d", true);
        // concat takes a mixed array, and the plain string hi becomes a text item between the
        // element and the instruction.
        XMLValue seq = xml.concat(s, new ArrayValue(new BArrayType(BTypes.typeAny),
                xml.createElement(s, "a", true, xml.concat(s, empty(), true), true), "hi", pi), true);
        assertEquals("<a/>hi<?t d?>", seq.toString());
        assertEquals("sequence", xml.getItemType(s, seq, true));
        // Three items make a sequence, not a singleton, while a lone instruction is a singleton.
        assertFalse(xml.isSingleton(s, seq, true));
        assertTrue(xml.isSingleton(s, pi, true));
        assertTrue(xml.isEmpty(s, xml.concat(s, empty(), true), true));

        // map wraps each item in a new w element and keeps the order.
        XMLValue mapped = xml.map(s, seq, true,
                Modules.fn1(x -> xml.createElement(s, "w", true, (XMLValue) x, true)), true);
        assertEquals("<w><a/></w><w>hi</w><w><?t d?></w>", mapped.toString());
        StringBuilder seen = new StringBuilder();
        xml.forEach(s, seq, true,
                Modules.fn1(x -> seen.append(xml.getItemType(s, (XMLValue) x, true)).append(' ')), true);
        // getItemType names a processing instruction pi.
        assertEquals("element text pi ", seen.toString());
        // filter keeps only the text item.
        assertEquals("hi", xml.filter(s, seq, true,
                Modules.fn1(x -> xml.isText(s, (XMLValue) x, true)), true).toString());
    }

    /**
     * An empty array of any, passed to concat to make empty XML.
     */
    private static ArrayValue empty() {
        return new ArrayValue(new BArrayType(BTypes.typeAny));
    }
}
