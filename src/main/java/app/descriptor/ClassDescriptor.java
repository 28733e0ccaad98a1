/*
 * Exposes a companion descriptor, nested descriptors as a raw List, and an inner-class flag.
 */
package app.descriptor;

import java.util.List;

public interface ClassDescriptor extends PackageSignature {
   BroadcastViewModel getCompanionDescriptor();

   List getNestedDescriptors();

   boolean isInnerClass();
}
