/*
 * Stands in for kotlin-reflect's TypeAttributes (shortened name): h the empty attributes.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package qg

object h0_2 {
    @JvmField
    val h: Any = h0_2
}
