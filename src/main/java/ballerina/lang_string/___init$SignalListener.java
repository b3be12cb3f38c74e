package ballerina.lang_string;

/**
 * Shutdown hook added by main; its run stops the module.
 */
public class ___init$SignalListener extends Thread {

    public void run() {
        ___init.$moduleStop();
    }
}
