package org.belmezo.spi;

import org.belmezo.natives.NativeElementRepository;

/**
 * Registers a module's native functions in a repository; found through java.util.ServiceLoader.
 */
public interface NativeElementProvider {

    void populateNatives(NativeElementRepository repo);
}
