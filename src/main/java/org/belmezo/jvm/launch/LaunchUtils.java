package org.belmezo.jvm.launch;

/**
 * What a module's main does around init and start: reading its configuration, and starting and
 * stopping listeners. The modules here read no configuration and register no listener.
 */
public final class LaunchUtils {

    private LaunchUtils() {
    }

    public static void initConfigurations(String[] args) {
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
