/*
 * Stands in for kotlin-reflect's TypeAttributes (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.types.TypeAttributes): h is the library's own
 * TypeAttributes.Empty. The library's jar carries no Kotlin metadata for its internals, so Kotlin
 * sees the class as Java, where the static field Companion is hidden behind the nested class of the
 * same name: the companion is read through its field.
 */
package qg

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

object h0_2 {
    @JvmField
    val h: Any = (TypeAttributes::class.java.getField("Companion").get(null) as TypeAttributes.Companion).empty
}
