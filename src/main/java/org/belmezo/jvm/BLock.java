package org.belmezo.jvm;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock that guards a module or object variable.
 */
public class BLock extends ReentrantLock {
}
