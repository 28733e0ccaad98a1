/*
 * Root contract with one signature accessor, typed as a return descriptor.
 */
package app.descriptor;

public interface TypedDescriptor {
   ReturnDescriptor getSignature();
}
