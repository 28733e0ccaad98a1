// Stands in for kotlinx.coroutines.CoroutineScope (shortened name used by the code): the library
// interface itself, so any A_2 is a CoroutineScope (see T3.B_2.a, which makes them).
package T3;

public interface A_2 extends kotlinx.coroutines.CoroutineScope {
}
