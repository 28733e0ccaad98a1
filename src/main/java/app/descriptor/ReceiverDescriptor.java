/*
 * Marker that extends PackageSignature and declares no members of its own.
 */
package app.descriptor;

public interface ReceiverDescriptor extends PackageSignature {
}
