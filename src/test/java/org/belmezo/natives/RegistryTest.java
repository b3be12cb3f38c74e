/*
 * Checks that the native element providers found through the service loader register function
 * definitions whose named classes exist and have a matching public static method. The single test
 * loads every provider and fills one shared repository. It then checks the total count and a few
 * lookups, and reflects over each definition. Every method must take a Strand first;
 * floating-point and decimal classes must also have parameter and return types that match the
 * declared kinds.
 */
package org.belmezo.natives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;
import org.junit.jupiter.api.Test;

class RegistryTest {

    /**
     * Kinds missing from this map give null from get, so a float or decimal native that uses any
     * other kind fails the type comparison.
     */
    private static final Map<TypeKind, Class<?>> JAVA_TYPES = new EnumMap<>(Map.of(
            TypeKind.FLOAT, double.class, TypeKind.INT, long.class, TypeKind.DECIMAL, BigDecimal.class,
            TypeKind.STRING, String.class, TypeKind.BOOLEAN, boolean.class, TypeKind.ARRAY, ArrayValue.class,
            TypeKind.UNION, Object.class));

    @Test
    void providersRegisterLoadableNatives() throws Exception {
        List<NativeElementProvider> providers = new ArrayList<>();
        ServiceLoader.load(NativeElementProvider.class).forEach(providers::add);
        assertEquals(4, providers.size());
        NativeElementRepository repo = new NativeElementRepository();
        providers.forEach(p -> p.populateNatives(repo));
        // The expected total is written as a sum of four terms, so adding or removing a native
        // means changing the matching term.
        assertEquals(23 + 3 + 31 + 8, repo.getNativeFunctions().size());

        assertEquals("org.belmezo.langlib.array.Sort", repo.lookupNativeFunction("ballerina", "lang.array", "sort").getClassName());
        assertEquals("org.belmezo.langlib.array.Next",
                repo.lookupNativeFunction("ballerina", "lang.array", "ArrayIterator.next").getClassName());
        assertEquals("org.belmezo.langlib.error.StackTrace",
                repo.lookupNativeFunction("ballerina", "lang.error", "stackTrace").getClassName());
        assertEquals("org.belmezo.langlib.floatingpoint.Atan2",
                repo.lookupNativeFunction("ballerina", "lang.float", "atan2").getClassName());
        assertEquals("org.belmezo.langlib.decimal.Max", repo.lookupNativeFunction("ballerina", "lang.decimal", "max").getClassName());
        // These nulls show that lookup returns null for a missing function, for a function under
        // the wrong module, and for a module named after the Java package.
        assertNull(repo.lookupNativeFunction("ballerina", "lang.float", "hypot"));
        assertNull(repo.lookupNativeFunction("ballerina", "lang.decimal", "atan2"));
        assertNull(repo.lookupNativeFunction("ballerina", "lang.floatingpoint", "atan2"));

        for (NativeFunctionDef def : repo.getNativeFunctions()) {
            // For "ArrayIterator.next" this keeps "next". For "sort", indexOf gives -1, so
            // substring(0) keeps the whole name.
            String name = def.getFunction().substring(def.getFunction().indexOf('.') + 1);
            // getMethods has no fixed order, so with overloads findFirst may pick any one of them.
            Method method = Arrays.stream(Class.forName(def.getClassName()).getMethods())
                    .filter(m -> m.getName().equals(name) && Modifier.isStatic(m.getModifiers()))
                    .findFirst().orElse(null);
            assertNotNull(method, def.getClassName() + "." + name);
            // A method with no parameters would throw here instead of failing the assertion.
            assertEquals(Strand.class, method.getParameterTypes()[0], def.getClassName());
            if (def.getClassName().startsWith("org.belmezo.langlib.floatingpoint.")
                    || def.getClassName().startsWith("org.belmezo.langlib.decimal.")) {
                // Params FLOAT, FLOAT would require the method signature (Strand, double, double).
                Class<?>[] params = Arrays.stream(def.getParams()).map(JAVA_TYPES::get).toArray(Class[]::new);
                assertEquals(Arrays.asList(params),
                        Arrays.asList(method.getParameterTypes()).subList(1, method.getParameterCount()), name);
                // Only the first declared return kind is checked.
                assertEquals(JAVA_TYPES.get(def.getReturns()[0]), method.getReturnType(), name);
            }
        }
    }
}
