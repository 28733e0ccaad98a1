/*
 * Stands in for kotlin-reflect's TypeSubstitutor (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor), made over a substitution: a subtype of
 * the library's class built through its own constructor, so it substitutes as the library does.
 * No substitution is the library's TypeSubstitution.EMPTY.
 */
package qg

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

open class u0(@JvmField val substitution: Any? = null) :
    TypeSubstitutor((substitution ?: TypeSubstitution.EMPTY) as TypeSubstitution)
