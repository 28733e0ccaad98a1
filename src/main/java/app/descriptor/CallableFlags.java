/*
 * Joins a signature accessor with modifier flags and adds no members.
 */
package app.descriptor;

public interface CallableFlags extends TypedDescriptor, FunctionModifiers {
}
