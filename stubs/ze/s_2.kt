/*
 * Stands in for kotlin-reflect's Substitutable (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.descriptors.Substitutable, which it extends): d_4(substitutor)
 * the descriptor with its types substituted (substitute(TypeSubstitutor)).
 */
package ze

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot
import kotlin.reflect.jvm.internal.impl.descriptors.Substitutable

interface s_2 : Substitutable<DeclarationDescriptorNonRoot> {
    fun d_4(substitutor: qg.u0): Any? = substitute(substitutor)
}
