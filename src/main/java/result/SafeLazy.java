/*
 * Computes a value on the first getValue call that finds g holding UNINITIALIZED_VALUE, then
 * caches it in g. Several threads may run initializer at once, but a compare-and-set publishes
 * only the first result. After a successful store, initializer is cleared, so later calls read g
 * directly.
 */
package result;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import result.g_2;

public final class SafeLazy implements g_2, Serializable {
    public volatile Function0 initializer;
    // Named "g" because valueUpdater looks this field up by name.
    public volatile Object g;
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "g");

    @Override
    public final Object getValue() {
        Object value = this.g;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (value != uninitialized) {
            return value;
        }
        Function0 initializer = this.initializer;
        if (initializer != null) {
            // Two racing threads may both call initializer. The thread whose compareAndSet fails
            // sees that g has changed, leaves the loop and returns the winner's value from g.
            Object invoke = initializer.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            // Publish the computed value unless another thread has already stored one.
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        // This line is reached when initializer was already null or another thread stored first.
        // In either case g is read fresh.
        return this.g;
    }

    @Override
    public final boolean isInitialized() {
        return this.g != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // getValue is called only after a value is stored, so toString never triggers the
        // initializer.
        return this.g != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
