// Stands in for kotlinx.coroutines.flow.MutableStateFlow under a second shortened name (compiled
// Java code, compareAndSet as i): the same library type as kh.e1_2, whose i() it inherits.
package kotlinx.coroutines.flow;

public interface g_2 extends kh.e1_2 {
}
