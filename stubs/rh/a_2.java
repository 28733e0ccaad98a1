// Stands in for kotlinx.coroutines.sync.Mutex (shortened name used by the code).
package rh;

public interface a_2 extends kotlinx.coroutines.sync.Mutex {
}
