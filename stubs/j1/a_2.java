// Stands in for the Compose runtime's internal atomic int (shortened name, kotlinx.atomicfu's
// AtomicInt on the JVM): java.util.concurrent.atomic.AtomicInteger itself.
package j1;

public class a_2 extends java.util.concurrent.atomic.AtomicInteger {
    public a_2() {
        super();
    }

    public a_2(int value) {
        super(value);
    }
}
