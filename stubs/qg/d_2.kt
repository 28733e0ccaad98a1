/*
 * Stands in for kotlin-reflect's KotlinTypeFactory (shortened name): s builds a simple type from
 * its arguments, member scope, attributes, constructor and nullability, here a plain holder of them.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package qg

object d_2 {
    data class SimpleTypeRef(
        val arguments: List<*>,
        val memberScope: Any?,
        val attributes: Any?,
        val constructor: Any?,
        val nullable: Boolean,
    )

    @JvmStatic
    fun s(arguments: List<*>, memberScope: Any?, attributes: Any?, constructor: Any?, nullable: Boolean): Any =
        SimpleTypeRef(arguments, memberScope, attributes, constructor, nullable)
}
