/*
 * A modified descriptor that also implements Function2; it adds no members.
 */
package app.descriptor;

import ke.Function2;

public interface ExecutableDescriptor extends ModifiedDescriptor, Function2 {
}
