/*
 * A modified descriptor that also implements Function1; it adds no members.
 */
package app.descriptor;

import ke.Function1;

public interface ExtensionDescriptor extends ModifiedDescriptor, Function1 {
}
