// Stands in for kotlinx.coroutines.sync.MutexImpl's internal continuation-with-owner (shortened
// name used by the code): the waiter a lock hands its owner to. Plain: internal to the library.
package rh;

public interface b_2 {
}
