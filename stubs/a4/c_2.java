// Stands in for kotlinx.coroutines.Dispatchers (shortened name used by the code): f is the IO
// dispatcher the application scope (DependencyProvider id 2) runs on.
package a4;

public final class c_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher f = kotlinx.coroutines.Dispatchers.getIO();

    private c_2() {
    }
}
