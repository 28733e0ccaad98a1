/*
 * Callable flags that also implement Function0; it declares nothing further.
 */
package app.descriptor;

import ke.Function0;

public interface FunctionDescriptor extends CallableFlags, Function0 {
}
