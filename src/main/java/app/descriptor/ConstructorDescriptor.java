/*
 * Callable flags that also implement Function1; it declares nothing further.
 */
package app.descriptor;

import ke.Function1;

public interface ConstructorDescriptor extends CallableFlags, Function1 {
}
