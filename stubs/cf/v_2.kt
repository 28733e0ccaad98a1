/*
 * Stands in for kotlin-reflect's CallableMemberDescriptor (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor, which it extends): l() its
 * overridden descriptors (getOverriddenDescriptors()).
 */
package cf

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

interface v_2 : CallableMemberDescriptor {
    fun l(): Collection<Any?> = overriddenDescriptors
}
