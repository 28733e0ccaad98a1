/*
 * Reads a value without a receiver; its result type narrows to FunctionDescriptor.
 */
package app.descriptor;

import ke.Function0;

public interface GetterDescriptor extends ReturnDescriptor, Function0 {
   Object get();

   FunctionDescriptor getResultType();
}
