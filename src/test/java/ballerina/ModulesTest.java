/*
 * Checks the compiled langlib modules in two ways. The first test starts each module's ___init
 * class as a separate JVM process. It expects exit code 0 and no output on either stream. The
 * second test runs most module inits in this process through Modules.run. It then asks each
 * module's ValueCreator, looked up under a "ballerina/" prefix, for every named record and object
 * type, and checks the type name of what comes back. It also checks the error an unknown name
 * gives.
 */
package ballerina;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.belmezo.Modules;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.TableValue;
import org.belmezo.jvm.values.ValueCreator;
import org.belmezo.jvm.values.XMLValue;
import org.junit.jupiter.api.Test;

class ModulesTest {

    /**
     * Module names as they sit under the ballerina package, each with an ___init class; the first
     * test builds the main class name from them.
     */
    static final List<String> MODULES = List.of("lang___internal", "lang_annotations", "lang_array", "lang_decimal",
            "lang_error", "lang_float", "lang_future", "lang_int", "lang_map", "lang_object", "lang_stream",
            "lang_string", "lang_table", "lang_typedesc", "lang_value", "lang_xml", "utils");

    @Test
    void everyModuleRunsAsAProgramAndExitsQuietly() throws Exception {
        // The child process uses the same java binary as the running tests, found under java.home,
        // so both run on one runtime.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        for (String module : MODULES) {
            File out = File.createTempFile(module, ".out");
            // The class path is target/classes, taken relative to the working directory, so the
            // modules must already be compiled there.
            Process process = new ProcessBuilder(java, "-cp", "target/classes", "ballerina." + module + ".___init")
                    .redirectErrorStream(true).redirectOutput(out).start();
            // waitFor blocks until the child exits and returns its exit code; the module name is
            // the failure message, so a failure names the module.
            assertEquals(0, process.waitFor(), module);
            // Standard error was merged into this file before the start, so an empty file means
            // nothing was printed and nothing was logged.
            assertEquals("", Files.readString(out.toPath()), module);
        }
    }

    @Test
    void valueCreatorsBuildEveryNamedRecordAndObject() {
        // Record names per module, generated anonymous names included, which the creator must
        // resolve by their exact strings.
        Map<String, List<String>> records = Map.of(
                "lang___internal", List.of("$anonType$0", "$anonType$1", "$anonType$2"),
                "lang_annotations", List.of("ArgsData", "$anonType$builtin$0"),
                "lang_array", List.of("$anonType$0", "$anonType$1"),
                "lang_error", List.of("RecordType", "CallStackElement", "Detail"),
                "lang_map", List.of("$anonType$0", "$anonType$1"),
                "lang_string", List.of("$anonType$0", "$anonType$1"),
                "lang_table", List.of("$anonType$0", "$anonType$1", "$anonType$3", "$anonType$9", "$anonType$13",
                        "TableConfig"),
                "lang_xml", List.of("$anonType$7", "$anonType$8"));
        // Each init runs to its end on a scheduler of its own; a panic comes out here as a thrown
        // exception and fails the test.
        Modules.run(ballerina.lang___internal.___init::$moduleInit);
        Modules.run(ballerina.lang_array.___init::$moduleInit);
        Modules.run(ballerina.lang_error.___init::$moduleInit);
        Modules.run(ballerina.lang_map.___init::$moduleInit);
        Modules.run(ballerina.lang_string.___init::$moduleInit);
        Modules.run(ballerina.lang_table.___init::$moduleInit);
        Modules.run(ballerina.lang_xml.___init::$moduleInit);
        // Map.of has no iteration order, so each module is checked on its own and no check depends
        // on another.
        records.forEach((module, names) -> {
            ValueCreator creator = ValueCreator.getValueCreator("ballerina/" + module);
            for (String name : names) {
                assertEquals(name, creator.createRecordValue(name).getType().getName(), module);
            }
            // An unknown name does not give null: the creator throws BLangRuntimeException with
            // this fixed message.
            BLangRuntimeException unknown = assertThrows(BLangRuntimeException.class,
                    () -> creator.createRecordValue("Nope"));
            assertEquals("No such field or method: Nope", unknown.getMessage());
        });
        // A fresh ArgsData record already holds an empty array in its args field, not an absent
        // value.
        MapValue argsData = ValueCreator.getValueCreator("ballerina/lang_annotations").createRecordValue("ArgsData");
        assertEquals(0, ((ArrayValue) argsData.get("args")).size());

        Scheduler scheduler = new Scheduler(false);
        // Constructor arguments come as value and boolean flag pairs, so IntRange gets 1 and 3,
        // each followed by true; CallStack takes none.
        Map<String, Object[]> objects = Map.of(
                "lang___internal/IntRange", new Object[]{1L, true, 3L, true},
                "lang_array/ArrayIterator", new Object[]{new ArrayValue(new BArrayType(BTypes.typeInt), 2), true},
                "lang_error/CallStack", new Object[]{},
                "lang_map/MapIterator", new Object[]{new MapValueImpl<>(BTypes.typeAny), true},
                "lang_string/StringIterator", new Object[]{"ab", true},
                "lang_table/TableIterator", new Object[]{new TableValue(BTypes.typeAny,
                        ValueCreator.getValueCreator("ballerina/lang_table").createRecordValue("TableConfig")), true},
                "lang_xml/XMLIterator", new Object[]{XMLValue.text("a"), true});
        objects.forEach((key, args) -> {
            // Keys have the form "module/Type" and are split into the creator's module and the
            // object type name.
            String[] parts = key.split("/");
            ObjectValue object = ValueCreator.getValueCreator("ballerina/" + parts[0])
                    .createObjectValue(parts[1], scheduler, Modules.strand(), null, args);
            assertEquals(parts[1], object.getType().getName());
        });
        // Unknown object names fail the same way as unknown record names, here with a null strand.
        BLangRuntimeException unknown = assertThrows(BLangRuntimeException.class, () -> ValueCreator
                .getValueCreator("ballerina/lang_map").createObjectValue("Nope", scheduler, null, null));
        assertEquals("No such field or method: Nope", unknown.getMessage());
    }
}
