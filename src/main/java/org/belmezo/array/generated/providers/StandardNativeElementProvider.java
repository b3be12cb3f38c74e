/*
 * Registers the natives of the lang.array module into a NativeElementRepository, with one
 * registerNativeFunction call per function. Each call builds a NativeFunctionDef from six values:
 * the org string, the module string, the function name, a TypeKind array of argument kinds, a
 * TypeKind array of result kinds, and the fully qualified name of the implementing class. The
 * provider has no fields, so each run of populateNatives hands the repository the same set of
 * entries.
 */
package org.belmezo.array.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    /**
     * The caller supplies and owns the repository and decides when this runs. Nothing here reads
     * entries back or checks for names already registered. A null repo throws NullPointerException
     * at the first registerNativeFunction call.
     */
    @Override
    public void populateNatives(NativeElementRepository repo) {
        // Implementation classes are named by string, so the compiler does not check them;
        // renaming or moving a class under org.belmezo.langlib.array needs the matching
        // string changed here.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "enumerate", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.ARRAY}, "org.belmezo.langlib.array.Enumerate"));
        // indexOf lists three argument kinds, with UNION in the middle, and its result is recorded
        // as UNION rather than as the single INT that length uses.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "indexOf", new TypeKind[]{TypeKind.ARRAY, TypeKind.UNION, TypeKind.INT}, new TypeKind[]{TypeKind.UNION}, "org.belmezo.langlib.array.IndexOf"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "remove", new TypeKind[]{TypeKind.ARRAY, TypeKind.INT}, new TypeKind[]{TypeKind.ANY}, "org.belmezo.langlib.array.Remove"));
        // This name carries a dotted prefix and has an empty argument array, unlike the
        // module-level entries. Nothing before the dot is listed as an argument kind, and the
        // result kind is RECORD.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "ArrayIterator.next", new TypeKind[]{}, new TypeKind[]{TypeKind.RECORD}, "org.belmezo.langlib.array.Next"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "filter", new TypeKind[]{TypeKind.ARRAY, TypeKind.FUNCTION}, new TypeKind[]{TypeKind.ARRAY}, "org.belmezo.langlib.array.Filter"));
        // fromBase16 and fromBase64 are the only entries here that take a STRING, and both record
        // a UNION result. The matching toBase16 and toBase64 map ARRAY to STRING instead.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "fromBase16", new TypeKind[]{TypeKind.STRING}, new TypeKind[]{TypeKind.UNION}, "org.belmezo.langlib.array.FromBase16"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "toBase16", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.STRING}, "org.belmezo.langlib.array.ToBase16"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "length", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.INT}, "org.belmezo.langlib.array.Length"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "iterator", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.OBJECT}, "org.belmezo.langlib.array.GetIterator"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "reduce", new TypeKind[]{TypeKind.ARRAY, TypeKind.FUNCTION, TypeKind.ANY}, new TypeKind[]{TypeKind.ANY}, "org.belmezo.langlib.array.Reduce"));
        // An empty result array marks a function with no result kind; setLength, removeAll,
        // forEach and unshift are registered this way.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "setLength", new TypeKind[]{TypeKind.ARRAY, TypeKind.INT}, new TypeKind[]{}, "org.belmezo.langlib.array.SetLength"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "slice", new TypeKind[]{TypeKind.ARRAY, TypeKind.INT, TypeKind.INT}, new TypeKind[]{TypeKind.ARRAY}, "org.belmezo.langlib.array.Slice"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "reverse", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.ARRAY}, "org.belmezo.langlib.array.Reverse"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "fromBase64", new TypeKind[]{TypeKind.STRING}, new TypeKind[]{TypeKind.UNION}, "org.belmezo.langlib.array.FromBase64"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "toBase64", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.STRING}, "org.belmezo.langlib.array.ToBase64"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "sort", new TypeKind[]{TypeKind.ARRAY, TypeKind.FUNCTION}, new TypeKind[]{TypeKind.ARRAY}, "org.belmezo.langlib.array.Sort"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "removeAll", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{}, "org.belmezo.langlib.array.RemoveAll"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "forEach", new TypeKind[]{TypeKind.ARRAY, TypeKind.FUNCTION}, new TypeKind[]{}, "org.belmezo.langlib.array.ForEach"));
        // unshift and push both list ARRAY twice, so their argument kinds alone do not tell them
        // apart; the name string does. push records an ANY result, while unshift records none.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "unshift", new TypeKind[]{TypeKind.ARRAY, TypeKind.ARRAY}, new TypeKind[]{}, "org.belmezo.langlib.array.Unshift"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "pop", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.ANY}, "org.belmezo.langlib.array.Pop"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "shift", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.ANY}, "org.belmezo.langlib.array.Shift"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "push", new TypeKind[]{TypeKind.ARRAY, TypeKind.ARRAY}, new TypeKind[]{TypeKind.ANY}, "org.belmezo.langlib.array.Push"));
        // map, filter and sort share the same ARRAY, FUNCTION to ARRAY kinds, and forEach differs
        // only by its empty result. Only the name and the class string separate these entries.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.array", "map", new TypeKind[]{TypeKind.ARRAY, TypeKind.FUNCTION}, new TypeKind[]{TypeKind.ARRAY}, "org.belmezo.langlib.array.Map"));
    }
}
