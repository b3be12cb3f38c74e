/*
 * Stores native function definitions in one hash map keyed by org, module and function name, so
 * providers register and callers look up through the same composed string. Registering a second
 * definition under the same names replaces the first.
 */
package org.belmezo.natives;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.belmezo.model.types.TypeKind;

/**
 * The native functions the providers register, looked up by org, module and function name.
 */
public class NativeElementRepository {

    /**
     * Keyed by the org/module:function string that key builds; its iteration order is not defined.
     */
    private final Map<String, NativeFunctionDef> functions = new HashMap<>();

    public void registerNativeFunction(NativeFunctionDef def) {
        functions.put(key(def.org, def.module, def.function), def);
    }

    /**
     * The function registered under these names, or null.
     */
    public NativeFunctionDef lookupNativeFunction(String org, String module, String function) {
        return functions.get(key(org, module, function));
    }

    public Collection<NativeFunctionDef> getNativeFunctions() {
        // Returns the map's live values view, so later registrations show up in it and its order
        // is unspecified.
        return functions.values();
    }

    private static String key(String org, String module, String function) {
        // For org "ballerina", module "lang.xml" and function "filter", this gives
        // "ballerina/lang.xml:filter".
        return org + "/" + module + ":" + function;
    }

    /**
     * A native function: its names, parameter and return kinds, and the class that holds it.
     */
    public static class NativeFunctionDef {

        private final String org;
        private final String module;
        private final String function;
        /**
         * The parameter kinds in order; these arrays are stored as passed and handed out as-is by
         * the getters.
         */
        private final TypeKind[] params;
        private final TypeKind[] returns;
        private final String className;

        public NativeFunctionDef(String org, String module, String function, TypeKind[] params,
                                 TypeKind[] returns, String className) {
            this.org = org;
            this.module = module;
            this.function = function;
            this.params = params;
            this.returns = returns;
            this.className = className;
        }

        public String getFunction() {
            return function;
        }

        public TypeKind[] getParams() {
            return params;
        }

        public TypeKind[] getReturns() {
            return returns;
        }

        public String getClassName() {
            return className;
        }
    }
}
