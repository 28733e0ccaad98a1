/*
 * Reads a value from a given receiver; its result type narrows to ConstructorDescriptor.
 */
package app.descriptor;

import ke.Function1;

public interface IndexedGetterDescriptor extends ReturnDescriptor, Function1 {
   Object get(Object receiver);

   ConstructorDescriptor getResultType();
}
