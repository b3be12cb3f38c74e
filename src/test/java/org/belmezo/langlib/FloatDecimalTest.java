/*
 * Calls the float and decimal natives through the native element registry instead of by class
 * name. The static block fills one registry from every NativeElementProvider that ServiceLoader
 * finds. call turns a module and function name into a reflective call on the registered class,
 * with a fresh strand as the first argument. The expectations fix rounding, the empty-array cases,
 * bit and hex conversions, and that a bad string gives an error value.
 */
package org.belmezo.langlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.ServiceLoader;

import org.belmezo.Modules;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;
import org.junit.jupiter.api.Test;

class FloatDecimalTest {

    private static final NativeElementRepository REPO = new NativeElementRepository();

    static {
        // Runs once when the class loads, before any test uses REPO.
        ServiceLoader.load(NativeElementProvider.class).forEach(p -> p.populateNatives(REPO));
    }

    /** Looks the function up in the registry and calls its method with a strand first. */
    private static Object call(String module, String function, Object... args) throws Exception {
        // The org is fixed to ballerina, and the module is the dotted name, such as lang.float.
        NativeFunctionDef def = REPO.lookupNativeFunction("ballerina", module, function);
        // Takes the first public method with the function's name; getMethods has no set order, so
        // with overloads any one of them could be picked.
        Method method = Arrays.stream(Class.forName(def.getClassName()).getMethods())
                .filter(m -> m.getName().equals(function)).findFirst().orElseThrow();
        Object[] all = new Object[args.length + 1];
        all[0] = Modules.strand();
        System.arraycopy(args, 0, all, 1, args.length);
        // The null receiver means the method must be static; reflection unboxes the boxed doubles
        // and Booleans to the parameter types, and wraps anything the method throws.
        return method.invoke(null, all);
    }

    private static Object f(String function, Object... args) throws Exception {
        return call("lang.float", function, args);
    }

    private static Object d(String function, Object... args) throws Exception {
        return call("lang.decimal", function, args);
    }

    private static BigDecimal dec(String s) {
        return new BigDecimal(s);
    }

    @Test
    void floatNatives() throws Exception {
        assertEquals(1.5, f("sqrt", 2.25));
        assertEquals(1024.0, f("pow", 2.0, 10.0));
        // atan2(1, 1) is π/4, and Double equality is exact, so the result must match Math to the
        // last bit.
        assertEquals(Math.PI / 4, f("atan2", 1.0, 1.0));
        assertEquals(3.0, f("log10", 1000.0));

        ArrayValue xs = new ArrayValue(new BArrayType(BTypes.typeFloat), 1.5, -2.0, 4.25);
        // The empty case: sum gives 0.0, max gives negative infinity and min gives positive
        // infinity, the values any real member would replace.
        ArrayValue empty = new ArrayValue(new BArrayType(BTypes.typeFloat), 0L);
        assertEquals(3.75, f("sum", xs));
        assertEquals(4.25, f("max", xs));
        assertEquals(-2.0, f("min", xs));
        assertEquals(0.0, f("sum", empty));
        assertEquals(Double.NEGATIVE_INFINITY, f("max", empty));
        assertEquals(Double.POSITIVE_INFINITY, f("min", empty));

        assertEquals(true, f("isNaN", Double.NaN));
        assertEquals(false, f("isNaN", 1.0));
        assertEquals(true, f("isInfinite", Double.NEGATIVE_INFINITY));
        assertEquals(false, f("isFinite", Double.POSITIVE_INFINITY));
        assertEquals(false, f("isFinite", Double.NaN));
        assertEquals(true, f("isFinite", 1.5));

        // Ties round to the even neighbour, so 2.5 gives 2.0 and −3.5 gives −4.0, while 2.6 goes
        // up to 3.0.
        assertEquals(3.0, f("round", 2.6));
        assertEquals(2.0, f("round", 2.5));
        assertEquals(-4.0, f("round", -3.5));
        assertEquals(-2.0, f("floor", -1.5));
        assertEquals(-1.0, f("ceiling", -1.5));
        assertEquals(1.5, f("abs", -1.5));

        // toBitsInt gives the raw IEEE 754 bits of the double, and fromBitsInt must turn them back
        // into −0.1 exactly.
        assertEquals(0x3ff0000000000000L, f("toBitsInt", 1.0));
        assertEquals(-0.1, f("fromBitsInt", f("toBitsInt", -0.1)));
        // 3.0 is 1.5 × 2¹, which Java's hexadecimal float form writes as 0x1.8p1.
        assertEquals("0x1.8p1", f("toHexString", 3.0));
        assertEquals(-0.1, f("fromHexString", f("toHexString", -0.1)));
        assertEquals(3.25, f("fromString", "3.25"));
        ErrorValue bad = assertInstanceOf(ErrorValue.class, f("fromString", "abc"));
        assertEquals("{ballerina/lang.float}NumberParsingError", bad.getReason());
        assertInstanceOf(ErrorValue.class, f("fromHexString", "0xg"));
        // fromHexString needs hex form, so a plain decimal string such as 3.25 is an error too.
        assertInstanceOf(ErrorValue.class, f("fromHexString", "3.25"));
    }

    @Test
    void decimalNatives() throws Exception {
        // sum takes only the array: 2.25 + (−3) = −0.75.
        ArrayValue rest = new ArrayValue(new BArrayType(BTypes.typeDecimal), dec("2.25"), dec("-3"));
        assertEquals(dec("-0.75"), d("sum", rest));
        // max and min take one fixed value plus a rest array, so an empty rest gives that value
        // back.
        assertEquals(dec("2.25"), d("max", dec("1.5"), rest));
        assertEquals(dec("-3"), d("min", dec("1.5"), rest));
        assertEquals(dec("1.5"), d("max", dec("1.5"), new ArrayValue(new BArrayType(BTypes.typeDecimal), 0L)));

        assertEquals(dec("3.5"), d("abs", dec("-3.5")));
        // Decimal rounding breaks ties to even, as float rounding does.
        assertEquals(dec("3"), d("round", dec("2.6")));
        assertEquals(dec("2"), d("round", dec("2.5")));
        assertEquals(dec("-4"), d("round", dec("-3.5")));
        assertEquals(dec("-2"), d("floor", dec("-1.5")));
        assertEquals(dec("-1"), d("ceiling", dec("-1.5")));

        // BigDecimal equality counts scale, so fromString must keep the trailing zero: 12.50 with
        // scale 2.
        assertEquals(dec("12.50"), d("fromString", "12.50"));
        ErrorValue bad = assertInstanceOf(ErrorValue.class, d("fromString", "x"));
        assertEquals("{ballerina/lang.decimal}NumberParsingError", bad.getReason());
    }
}
