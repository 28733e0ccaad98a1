/*
 * Stands in for kotlin-reflect's KotlinTypeFactory (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory): s builds a simple type from its
 * arguments, member scope, attributes, constructor and nullability through the library's
 * simpleTypeWithNonTrivialMemberScope.
 */
package qg

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

object d_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun s(arguments: List<*>, memberScope: Any?, attributes: Any?, constructor: Any?, nullable: Boolean): Any =
        KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(
            attributes as TypeAttributes,
            constructor as TypeConstructor,
            arguments as List<TypeProjection>,
            nullable,
            memberScope as MemberScope,
        )
}
