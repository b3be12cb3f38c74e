/*
 * Registers three lang.error natives, each taking a single ERROR argument kind and mapping it to
 * ANYDATA, STRING or OBJECT. The implementing classes are named by string under
 * org.belmezo.langlib.error, so the compiler does not check that they exist.
 */
package org.belmezo.error.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.error", "detail", new TypeKind[]{TypeKind.ERROR}, new TypeKind[]{TypeKind.ANYDATA}, "org.belmezo.langlib.error.Detail"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.error", "reason", new TypeKind[]{TypeKind.ERROR}, new TypeKind[]{TypeKind.STRING}, "org.belmezo.langlib.error.Reason"));
        repo.registerNativeFunction(new NativeFunctionDef("ballerina", "lang.error", "stackTrace", new TypeKind[]{TypeKind.ERROR}, new TypeKind[]{TypeKind.OBJECT}, "org.belmezo.langlib.error.StackTrace"));
    }
}
