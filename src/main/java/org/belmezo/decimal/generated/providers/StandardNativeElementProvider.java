/*
 * Registers the lang.decimal natives in the same six-part NativeFunctionDef form, with
 * implementation classes named by string under org.belmezo.langlib.decimal. Like the other
 * providers, it keeps no state and only calls registerNativeFunction on the repository it is
 * given.
 */
package org.belmezo.decimal.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {
        // sum takes a single ARRAY kind and yields DECIMAL, while fromString is the only entry
        // here recorded with a UNION result.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.decimal", "sum", new TypeKind[]{TypeKind.ARRAY}, new TypeKind[]{TypeKind.DECIMAL}, "org.belmezo.langlib.decimal.Sum"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.decimal", "fromString", new TypeKind[]{TypeKind.STRING}, new TypeKind[]{TypeKind.UNION}, "org.belmezo.langlib.decimal.FromString"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.decimal", "round", new TypeKind[]{TypeKind.DECIMAL}, new TypeKind[]{TypeKind.DECIMAL}, "org.belmezo.langlib.decimal.Round"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.decimal", "abs", new TypeKind[]{TypeKind.DECIMAL}, new TypeKind[]{TypeKind.DECIMAL}, "org.belmezo.langlib.decimal.Abs"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.decimal", "ceiling", new TypeKind[]{TypeKind.DECIMAL}, new TypeKind[]{TypeKind.DECIMAL}, "org.belmezo.langlib.decimal.Ceiling"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.decimal", "floor", new TypeKind[]{TypeKind.DECIMAL}, new TypeKind[]{TypeKind.DECIMAL}, "org.belmezo.langlib.decimal.Floor"));
        // max and min take a DECIMAL followed by an ARRAY, whereas lang.float registers them with
        // the ARRAY alone. The two modules' entries therefore keep separate kind lists despite
        // sharing names.
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.decimal", "max", new TypeKind[]{TypeKind.DECIMAL, TypeKind.ARRAY}, new TypeKind[]{TypeKind.DECIMAL}, "org.belmezo.langlib.decimal.Max"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.decimal", "min", new TypeKind[]{TypeKind.DECIMAL, TypeKind.ARRAY}, new TypeKind[]{TypeKind.DECIMAL}, "org.belmezo.langlib.decimal.Min"));
    }
}
