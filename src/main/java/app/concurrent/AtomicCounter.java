/*
 * A thread-safe count (the JDK's AtomicInteger).
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounter extends AtomicInteger {
}
