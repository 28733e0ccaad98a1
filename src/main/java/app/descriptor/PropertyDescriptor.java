/*
 * A zero-argument getter whose holder narrows to an extension descriptor.
 */
package app.descriptor;

public interface PropertyDescriptor extends GetterDescriptor, ValueDescriptor {
   ExtensionDescriptor getHolder();
}
