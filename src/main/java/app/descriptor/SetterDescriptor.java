/*
 * A one-argument getter that also writes values; its holder narrows to executable.
 */
package app.descriptor;

public interface SetterDescriptor extends IndexedGetterDescriptor, ValueDescriptor {
   ExecutableDescriptor getHolder();

   void setValue(Object receiver, Object value);
}
