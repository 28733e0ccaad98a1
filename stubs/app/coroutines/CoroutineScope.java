// Stands in for kotlinx.coroutines.CoroutineScope (name used by the code).
package app.coroutines;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
