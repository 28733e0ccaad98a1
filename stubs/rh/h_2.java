// Stands in for kotlinx.coroutines.sync.SemaphoreImpl (shortened name used by the code): c() is
// release().
package rh;

public interface h_2 extends kotlinx.coroutines.sync.Semaphore {
    default void c() {
        release();
    }
}
