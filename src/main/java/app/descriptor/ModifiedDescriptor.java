/*
 * Joins a signature accessor with function modifier flags; it declares nothing itself.
 */
package app.descriptor;

public interface ModifiedDescriptor extends TypedDescriptor, FunctionModifiers {
}
