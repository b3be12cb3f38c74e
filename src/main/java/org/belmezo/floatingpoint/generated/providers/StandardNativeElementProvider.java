/*
 * Registers the lang.float natives into the given repository, one NativeFunctionDef per function,
 * with implementing classes named by string under org.belmezo.langlib.floatingpoint. The module
 * string is lang.float while the Java package segment is floatingpoint, so both spellings must be
 * kept exactly as written here. Most entries take one FLOAT and return FLOAT; the entries that
 * differ are noted below.
 */
package org.belmezo.floatingpoint.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    /**
     * The simple names sum, round, abs, ceiling, floor, fromString, max and min also appear in
     * lang.decimal. Only the module string, the kind lists and the class name separate the two
     * sets.
     */
    @Override
    public void populateNatives(NativeElementRepository repo) {
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "tanh", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Tanh"));
        // isFinite, isInfinite and isNaN are the only entries in this module with a BOOLEAN
        // result.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "isFinite", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.BOOLEAN}, "org.belmezo.langlib.floatingpoint.IsFinite"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "cosh", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Cosh"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "isInfinite", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.BOOLEAN}, "org.belmezo.langlib.floatingpoint.IsInfinite"));
        // sum, max and min each take a single ARRAY and return FLOAT. Here max and min have no
        // leading scalar argument, unlike their lang.decimal counterparts.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "sum", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Sum"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "log10", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Log10"));
        // fromString and fromHexString take a STRING and record a UNION result; they are the only
        // UNION kinds in this module.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "fromString", new TypeKind[]{TypeKind.STRING}, new TypeKind[]{TypeKind.UNION}, "org.belmezo.langlib.floatingpoint.FromString"));
        // fromBitsInt and toBitsInt have each other's kind lists reversed: INT to FLOAT here and
        // FLOAT to INT at toBitsInt.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "fromBitsInt", new TypeKind[]{TypeKind.INT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.FromBitsInt"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "cbrt", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Cbrt"));
        // toHexString maps FLOAT to STRING, the reverse of fromHexString's STRING argument, yet
        // fromHexString records UNION rather than FLOAT as its result.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "toHexString", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.STRING}, "org.belmezo.langlib.floatingpoint.ToHexString"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "round", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Round"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "abs", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Abs"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "cos", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Cos"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "sin", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Sin"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "ceiling", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Ceiling"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "fromHexString", new TypeKind[]{TypeKind.STRING}, new TypeKind[]{TypeKind.UNION}, "org.belmezo.langlib.floatingpoint.FromHexString"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "atan", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Atan"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "acos", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Acos"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "sinh", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Sinh"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "log", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Log"));
        // pow and atan2 are the only two-argument entries, both listing FLOAT twice. The length of
        // the argument array therefore sets each function's arity.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "pow", new TypeKind[]{TypeKind.FLOAT, TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Pow"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "exp", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Exp"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "floor", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Floor"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "sqrt", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Sqrt"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "toBitsInt", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.INT}, "org.belmezo.langlib.floatingpoint.ToBitsInt"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "max", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Max"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "min", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Min"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "atan2", new TypeKind[]{TypeKind.FLOAT, TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Atan2"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "isNaN", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.BOOLEAN}, "org.belmezo.langlib.floatingpoint.IsNaN"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "asin", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Asin"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.float", "tan", new TypeKind[]{TypeKind.FLOAT}, new TypeKind[]{TypeKind.FLOAT}, "org.belmezo.langlib.floatingpoint.Tan"));
    }
}
