/*
 * Stands in for a kotlin-reflect lambda under a shortened name (kind, owner): kind 1 is the
 * computation of a type parameter's member scope inside its lazily built default type
 * (ActionCallback kind 3, kotlin-reflect's AbstractTypeParameterDescriptor): the library's
 * TypeIntersectionScope over the parameter's upper bounds. The owner is the enclosing merged
 * lambda; the type parameter is its argument field (ActionCallback is a group file, so it is read by
 * field name).
 */
package b1

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope

class q1_2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val typeParameter = owner!!.javaClass.getField("argument").get(owner) as TypeParameterDescriptor
            TypeIntersectionScope.create("Scope for type parameter " + typeParameter.name.asString(), typeParameter.upperBounds)
        }
        else -> null
    }
}
