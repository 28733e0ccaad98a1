/*
 * Base of the descriptors that belong to a declaration container (an owner).
 */
package app.descriptor;

public interface OwnerReader {
}
