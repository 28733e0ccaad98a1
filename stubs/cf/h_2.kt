/*
 * Stands in for kotlin-reflect's ClassifierDescriptor (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor, which it extends): p() its
 * type constructor (getTypeConstructor()).
 */
package cf

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

interface h_2 : ClassifierDescriptor {
    fun p(): Any? = typeConstructor
}
