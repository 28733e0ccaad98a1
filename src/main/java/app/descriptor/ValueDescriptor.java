/*
 * A return descriptor that also exposes the modified descriptor holding it.
 */
package app.descriptor;

public interface ValueDescriptor extends ReturnDescriptor {
   ModifiedDescriptor getHolder();
}
