/*
 * Base of the descriptors that carry annotations (classes, receivers, named declarations).
 */
package app.descriptor;

public interface PackageSignature {
}
